/*
 * Wraps the asset and asset-expense HTTP endpoints for coroutine callers: it builds OkHttp
 * requests through ApiClient, awaits them and decodes the JSON replies on the IO dispatcher. Every
 * write catches SyncInterrupt and passes the method, path and encoded body to
 * PendingMutationSync.removePending. After that, create and mark-paid calls return placeholder
 * acks built locally, so callers still get a result. Other failures are rethrown, except delete
 * replies whose ServerErrorException message holds the "ok=true без data" marker, which count as
 * success. Update calls encode full objects and strip keys with removeFields before patching.
 */
package app.remote

import api.ApiClient
import api.JSON_MEDIA_TYPE
import api.ServerErrorException
import api.SyncInterrupt
import api.await
import app.sync2.PendingMutationSync
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense
import ru.drabetra.klubochek.data.models.AssetExpenseAck
import ru.drabetra.klubochek.data.models.AssetSavedAck
import ru.drabetra.klubochek.data.models.AssetsResponse
import ru.drabetra.klubochek.data.models.CreateAssetExpenseRequest
import ru.drabetra.klubochek.data.models.CreateAssetRequest
import ru.drabetra.klubochek.data.models.MarkExpensePaidRequest

class AssetRepository(
    private val api: ApiClient,
    private val offline: PendingMutationSync,
    private val json: Json,
) {
    // Encoder for the full-object PATCH bodies built from dialogs.
    private val patchJson = Json { encodeDefaults = true }

    /**
     * Has no SyncInterrupt handling, so an interrupted fetch reaches the caller as an exception,
     * and callers see only the assets list from the wrapper.
     */
    suspend fun fetchAssets(): List<Asset> {
        val path = "/api/assets"
        val httpRequest = ApiClient.buildRequest("GET", api.buildUrl(path, emptyMap()))
        val response = api.client.newCall(httpRequest).await()
        val code = response.code
        // The status code is read before the switch, and the blocking body parse runs on
        // Dispatchers.IO so it does not run on the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            api.parseResponse(response, code, path, AssetsResponse.serializer())
        }.assets
    }

    suspend fun createAsset(request: CreateAssetRequest): AssetSavedAck {
        val path = "/api/assets"
        // runCatching turns every failure into a value, so getOrElse decides per exception type
        // whether to fall back or rethrow.
        return runCatching {
            val url = api.buildUrl(path, emptyMap())
            val httpRequest = Request.Builder()
                .url(url)
                .post(api.json.encodeToString(CreateAssetRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) {
                api.parseResponse(response, code, path, AssetSavedAck.serializer())
            }
        }.getOrElse { cause ->
            if (cause is SyncInterrupt) {
                // Queue the request for later and answer with a temporary asset.
                val body = json.encodeToString(CreateAssetRequest.serializer(), request)
                // The pending body here is encoded with the constructor's json, not api.json,
                // which encoded the body that was actually sent.
                offline.removePending(method = "POST", path = path, body = body)
                // The placeholder id is "temp-" plus a random UUID, so it cannot clash with
                // another placeholder; a null type becomes "HOUSING" and a null title becomes an
                // empty string.
                AssetSavedAck(
                    asset = Asset(
                        id = "temp-" + UUID.randomUUID().toString(),
                        type = request.type ?: "HOUSING",
                        title = request.title ?: "",
                    ),
                )
            } else {
                // Anything other than SyncInterrupt, such as an HTTP error raised by
                // parseResponse, goes back to the caller unchanged.
                throw cause
            }
        }
    }

    suspend fun updateAsset(assetId: String, request: CreateAssetRequest) {
        val path = "/api/assets/$assetId"
        // With encodeDefaults on, fields left at their defaults are still written, so the PATCH
        // carries the whole object. A null title fails requireNotNull with
        // IllegalArgumentException before any request is made.
        val rawBody = patchJson.encodeToString(
            CreateAssetRequest.serializer(),
            request.copy(
                title = requireNotNull(request.title) { "updateFromDialog: диалог всегда заполняет название" },
            ),
        )
        // For example, {"title":"A","type":"CAR","notifyEnabled":null} becomes {"title":"A"}. The
        // "type" key is always dropped, and notifyEnabled is dropped only when it is null, so no
        // explicit null is sent for it.
        val body = removeFields(
            if (request.notifyEnabled == null) removeFields(rawBody, "notifyEnabled") else rawBody,
            "type",
        )
        try {
            api.patchCached(path, body)
        } catch (cause: SyncInterrupt) {
            // The stripped body handed over here is the same one that was passed to patchCached.
            offline.removePending(method = "PATCH", path = path, body = body)
        }
    }

    suspend fun deleteAsset(assetId: String) {
        val path = "/api/assets/$assetId"
        // Unlike createAsset, the result of runCatching is discarded, so a failure that is not
        // rethrown lets the function return normally.
        runCatching {
            val httpRequest = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyMap()))
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) {
                api.parseResponse(response, code, path, Unit.serializer())
            }
        }.onFailure { cause ->
            if (cause is SyncInterrupt) {
                // DELETE has no body, so null is passed.
                offline.removePending(method = "DELETE", path = path, body = null)
            } else if (cause is ServerErrorException && cause.message?.contains("ok=true без data") == true) {
                // The server confirmed the deletion without a payload.
                Unit
            } else {
                throw cause
            }
        }
    }

    /**
     * Same flow as createAsset, but for the expenses sub-path of one asset.
     */
    suspend fun addExpense(assetId: String, request: CreateAssetExpenseRequest): AssetExpenseAck {
        val path = "/api/assets/$assetId/expenses"
        return runCatching {
            val url = api.buildUrl(path, emptyMap())
            val httpRequest = Request.Builder()
                .url(url)
                .post(
                    api.json.encodeToString(CreateAssetExpenseRequest.serializer(), request)
                        .toRequestBody(JSON_MEDIA_TYPE),
                )
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) {
                api.parseResponse(response, code, path, AssetExpenseAck.serializer())
            }
        }.getOrElse { cause ->
            if (cause is SyncInterrupt) {
                // Queue the request for later and answer with a temporary expense.
                val body = json.encodeToString(CreateAssetExpenseRequest.serializer(), request)
                offline.removePending(method = "POST", path = path, body = body)
                AssetExpenseAck(
                    expense = AssetExpense(
                        id = "temp-" + UUID.randomUUID().toString(),
                        category = request.category ?: "",
                        title = request.title ?: "",
                        amount = request.amount ?: 0.0,
                        dueDate = request.dueDate,
                        recurrence = request.recurrence,
                        note = request.note,
                    ),
                )
            } else {
                throw cause
            }
        }
    }

    suspend fun updateExpense(assetId: String, expenseId: String, request: CreateAssetExpenseRequest) {
        // A fresh request is built rather than copied. Category, title and amount must be
        // non-null, or IllegalArgumentException is thrown before anything is sent.
        val rawBody = patchJson.encodeToString(
            CreateAssetExpenseRequest.serializer(),
            CreateAssetExpenseRequest(
                category = requireNotNull(request.category) {
                    "updateExpenseFromDialog: диалог всегда заполняет категорию"
                },
                title = requireNotNull(request.title) {
                    "updateExpenseFromDialog: диалог всегда заполняет название"
                },
                amount = requireNotNull(request.amount) {
                    "updateExpenseFromDialog: диалог всегда заполняет сумму"
                },
                dueDate = request.dueDate,
                recurrence = request.recurrence,
                note = request.note,
                quantityLiters = request.quantityLiters,
                fullTank = request.fullTank,
                odometerKm = request.odometerKm,
                notifyEnabled = request.notifyEnabled,
            ),
        )
        // Unlike updateAsset, the "type" key is kept here; only a null notifyEnabled is removed.
        val body = if (request.notifyEnabled != null) {
            rawBody
        } else {
            removeFields(rawBody, "notifyEnabled")
        }
        try {
            // The expense path is built twice, once here and once in the catch, so the two copies
            // must stay identical.
            api.patchCached("/api/assets/$assetId/expenses/$expenseId", body)
        } catch (cause: SyncInterrupt) {
            offline.removePending(method = "PATCH", path = "/api/assets/$assetId/expenses/$expenseId", body = body)
        }
    }

    suspend fun deleteExpense(assetId: String, expenseId: String) {
        val path = "/api/assets/$assetId/expenses/$expenseId"
        runCatching {
            val httpRequest = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyMap()))
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) {
                api.parseResponse(response, code, path, Unit.serializer())
            }
        }.onFailure { cause ->
            if (cause is SyncInterrupt) {
                offline.removePending(method = "DELETE", path = path, body = null)
            } else if (cause is ServerErrorException && cause.message?.contains("ok=true без data") == true) {
                // The server confirmed the deletion without a payload.
                Unit
            } else {
                throw cause
            }
        }
    }

    suspend fun markExpensePaid(
        assetId: String,
        expenseId: String,
        paid: Boolean,
    ): AssetExpenseAck {
        val markExpensePaidRequest = MarkExpensePaidRequest(paid = paid)
        val path = "/api/assets/$assetId/expenses/$expenseId"
        return runCatching {
            val url = api.buildUrl(path, emptyMap())
            val httpRequest = Request.Builder()
                .url(url)
                .patch(
                    api.json.encodeToString(MarkExpensePaidRequest.serializer(), markExpensePaidRequest)
                        .toRequestBody(JSON_MEDIA_TYPE),
                )
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) {
                api.parseResponse(response, code, path, AssetExpenseAck.serializer())
            }
        }.getOrElse { cause ->
            if (cause is SyncInterrupt) {
                // This is the same payload that was sent, carrying only the paid flag.
                val body = json.encodeToString(MarkExpensePaidRequest.serializer(), markExpensePaidRequest)
                offline.removePending(method = "PATCH", path = path, body = body)
                // Category and title are empty and amount is 0.0, so callers should take only id
                // and paidAt from this ack. paidAt is the current Instant as ISO-8601 text when
                // paid, otherwise null.
                AssetExpenseAck(
                    expense = AssetExpense(
                        id = expenseId,
                        category = "",
                        title = "",
                        amount = 0.0,
                        paidAt = if (paid) Instant.now().toString() else null,
                    ),
                )
            } else {
                throw cause
            }
        }
    }

    /**
     * Keys that are missing are ignored, and duplicate names in fields are harmless.
     */
    fun removeFields(json: String, vararg fields: String): String {
        // Input that is not a JSON object fails the cast with ClassCastException, and input that
        // is not JSON at all fails in parseToJsonElement.
        val jsonObject = (patchJson.parseToJsonElement(json) as JsonObject).toMutableMap()
        // The bound remove reference deletes each named key from the mutable copy; the result is
        // then wrapped back into a JsonObject and printed as compact JSON.
        fields.forEach(jsonObject::remove)
        return JsonObject(jsonObject).toString()
    }
}
