/*
 * Wraps the investments REST endpoints. Each method builds a request for a path under
 * /api/investments, runs it through RequestExecutor, and decodes the reply with api.parseResponse
 * on Dispatchers.IO. On SyncInterrupt, the mutations hand the method, path and encoded body to
 * offline.removePending and return a locally built ack instead of the server's. Both delete
 * methods also accept one specific ServerErrorException message as success. Calls share no state
 * beyond the injected api, offline and json, so they can be made in any order.
 */
package app.remote

import api.ApiClient
import api.RequestExecutor
import api.ServerErrorException
import api.SyncInterrupt
import okhttp3.RequestBody.Companion.toRequestBody
import app.http2.HttpRequestWrapper
import app.sync2.PendingMutationSync
import okhttp3.Request.Builder as RequestBuilder
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import ru.drabetra.klubochek.data.models.ArchiveInvestmentRequest
import ru.drabetra.klubochek.data.models.CreateInvestmentEventRequest
import ru.drabetra.klubochek.data.models.CreateInvestmentRequest
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.InvestmentEvent
import ru.drabetra.klubochek.data.models.InvestmentEventAck
import ru.drabetra.klubochek.data.models.InvestmentSavedAck
import ru.drabetra.klubochek.data.models.InvestmentsResponse

// Вклады и их события. Без сети ([SyncInterrupt]) изменения ставятся в оффлайн-очередь,
// а UI получает оптимистичный ответ. На DELETE ответ "ok=true без data" считается успехом.
class InvestmentRepository(
    private val api: ApiClient,
    private val offline: PendingMutationSync,
    private val json: Json,
) {
    // Отдельный Json для тела PATCH при обновлении вклада.
    private val patchJson = Json { encodeDefaults = true }

    /**
     * There is no SyncInterrupt handling here, so a network interruption or a parse failure
     * reaches the caller directly.
     */
    suspend fun fetchInvestments(): List<Investment> {
        val path = "/api/investments"
        val request = ApiClient.buildRequest("GET", api.buildUrl(path, emptyMap()))
        val result = RequestExecutor.execute(HttpRequestWrapper(api.httpClient, request))
        val code = result.code
        // Only decoding moves to the IO dispatcher; RequestExecutor.execute runs on the caller's
        // context.
        val response = withContext(Dispatchers.IO) {
            api.parseResponse(result, code, path, InvestmentsResponse.Companion.serializer())
        }
        return response.investments
    }

    /**
     * The wire body is encoded with api.json, while the offline branch re-encodes the same request
     * with the repository's own json before passing it on.
     */
    suspend fun createInvestment(request: CreateInvestmentRequest): InvestmentSavedAck {
        val path = "/api/investments"
        try {
            val wrapper = HttpRequestWrapper(
                api.httpClient,
                RequestBuilder().apply {
                    url(api.buildUrl(path, emptyMap()))
                    method("POST", api.json.encodeToString(CreateInvestmentRequest.Companion.serializer(), request).toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
                }.build(),
            )
            val result = RequestExecutor.execute(wrapper)
            val code = result.code
            return withContext(Dispatchers.IO) {
                api.parseResponse(result, code, path, InvestmentSavedAck.Companion.serializer())
            }
        } catch (e: SyncInterrupt) {
            val body = json.encodeToString(CreateInvestmentRequest.Companion.serializer(), request)
            offline.removePending("POST", path, body)
            // The fake id has the form temp-<random UUID>. A request with null type and title
            // becomes type DEPOSIT and an empty title, and invested and value are copied
            // unchanged.
            return InvestmentSavedAck(
                investment = Investment(
                    id = "temp-${UUID.randomUUID()}",
                    type = request.type ?: "DEPOSIT",
                    title = request.title ?: "",
                    invested = request.invested,
                    value = request.value,
                ),
            )
        }
    }

    /**
     * Follows the same flow as createInvestment, but the path embeds investmentId, so the offline
     * entry is tied to that investment.
     */
    suspend fun addEvent(investmentId: String, request: CreateInvestmentEventRequest): InvestmentEventAck {
        val path = "/api/investments/$investmentId/events"
        try {
            val wrapper = HttpRequestWrapper(
                api.httpClient,
                RequestBuilder().apply {
                    url(api.buildUrl(path, emptyMap()))
                    method("POST", api.json.encodeToString(CreateInvestmentEventRequest.Companion.serializer(), request).toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
                }.build(),
            )
            val result = RequestExecutor.execute(wrapper)
            val code = result.code
            return withContext(Dispatchers.IO) {
                api.parseResponse(result, code, path, InvestmentEventAck.Companion.serializer())
            }
        } catch (e: SyncInterrupt) {
            val body = json.encodeToString(CreateInvestmentEventRequest.Companion.serializer(), request)
            offline.removePending("POST", path, body)
            // Optimistic-UI: событие собирается из самого request, время записи — локальное.
            return InvestmentEventAck(
                event = InvestmentEvent(
                    id = "temp-${UUID.randomUUID()}",
                    type = request.type,
                    amount = request.amount,
                    quantityDelta = request.quantityDelta,
                    occurredAt = request.occurredAt,
                    note = request.note,
                    createdAt = Instant.now().toString(),
                ),
            )
        }
    }

    /**
     * A null request.title throws IllegalArgumentException before anything is sent or handed to
     * offline.
     */
    suspend fun updateInvestment(investmentId: String, request: CreateInvestmentRequest) {
        val title = requireNotNull(request.title) { "updateFromDialog: диалог всегда заполняет название" }
        // Because encodeDefaults is true, fields left at their defaults are also written, so the
        // PATCH carries every field rather than only the changed ones.
        val body = patchJson.encodeToString(CreateInvestmentRequest.Companion.serializer(), request.copy(title = title))
        val jsonObj = (patchJson.parseToJsonElement(body) as JsonObject).toMutableMap()
        // The type key is dropped so the PATCH never includes it; for example
        // {"type":"DEPOSIT","title":"A","invested":10} becomes {"title":"A","invested":10}.
        jsonObj.remove("type")
        // The object is rebuilt by hand: each value is written with JsonElement.toString, which
        // yields its JSON text, and the pairs are joined with commas inside braces.
        val params = jsonObj.entries.joinToString(",", "{", "}") { (key, value) -> "\"$key\":$value" }
        try {
            api.patch("/api/investments/$investmentId", params)
        } catch (e: SyncInterrupt) {
            // Both paths return Unit, so the caller cannot tell whether the update reached the
            // server or went to offline.
            offline.removePending("PATCH", "/api/investments/$investmentId", params)
        }
    }

    /**
     * Sends only the archived flag as a PATCH to the investment's own path.
     */
    suspend fun archiveInvestment(investmentId: String, archived: Boolean): InvestmentSavedAck {
        val path = "/api/investments/$investmentId"
        val request = ArchiveInvestmentRequest(archived = archived)
        try {
            val wrapper = HttpRequestWrapper(
                api.httpClient,
                RequestBuilder().apply {
                    url(api.buildUrl(path, emptyMap()))
                    method("PATCH", api.json.encodeToString(ArchiveInvestmentRequest.Companion.serializer(), request).toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
                }.build(),
            )
            val result = RequestExecutor.execute(wrapper)
            val code = result.code
            return withContext(Dispatchers.IO) {
                api.parseResponse(result, code, path, InvestmentSavedAck.Companion.serializer())
            }
        } catch (e: SyncInterrupt) {
            val body = json.encodeToString(ArchiveInvestmentRequest.Companion.serializer(), request)
            offline.removePending("PATCH", path, body)
            // Оффлайн-заглушка ответа до синхронизации.
            return InvestmentSavedAck(
                investment = Investment(
                    id = investmentId,
                    type = "DEPOSIT",
                    title = "",
                    archivedAt = if (archived) java.time.Instant.now().toString() else null,
                ),
            )
        }
    }

    /**
     * Decodes into Unit, so a successful reply needs no payload.
     */
    suspend fun deleteInvestment(investmentId: String) {
        val path = "/api/investments/$investmentId"
        try {
            val request = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyMap()))
            val result = RequestExecutor.execute(HttpRequestWrapper(api.httpClient, request))
            val code = result.code
            // A ServerErrorException thrown here is swallowed only if its message contains the
            // ok=true marker. A null message is rethrown, because the check compares against true.
            withContext(Dispatchers.IO) {
                api.parseResponse(result, code, path, Unit.serializer())
            }
        } catch (e: SyncInterrupt) {
            // DELETE carries no body, so null is passed in its place.
            offline.removePending("DELETE", path, null)
        } catch (e: ServerErrorException) {
            // ok=true без data на DELETE — удаление уже прошло, в очередь не ставим
            if (e.message?.contains("ok=true без data") != true) throw e
        }
    }

    /**
     * Mirrors deleteInvestment for one event under the investment's events path, including the
     * offline hand-off and the accepted message.
     */
    suspend fun deleteEvent(investmentId: String, eventId: String) {
        val path = "/api/investments/$investmentId/events/$eventId"
        try {
            val request = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyMap()))
            val result = RequestExecutor.execute(HttpRequestWrapper(api.httpClient, request))
            val code = result.code
            withContext(Dispatchers.IO) {
                api.parseResponse(result, code, path, Unit.serializer())
            }
        } catch (e: SyncInterrupt) {
            offline.removePending("DELETE", path, null)
        } catch (e: ServerErrorException) {
            // ok=true без data на DELETE — удаление уже прошло, в очередь не ставим
            if (e.message?.contains("ok=true без data") != true) throw e
        }
    }
}
