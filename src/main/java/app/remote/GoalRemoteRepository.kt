/*
 * Performs goal create, read, update and delete calls against the /api/goals endpoints. Most
 * methods build a URL with api.buildUrl, build an OkHttp request, wrap it in HttpRequestWrapper,
 * run it through RequestExecutor.execute and decode the response envelope on the IO dispatcher;
 * updateFromDialog instead calls api.patch directly. Each write method catches SyncInterrupt and
 * hands the HTTP method, path and serialized body to offline.removePending. createGoal and
 * addProgress then return a locally built object whose id starts with "temp-". The class holds no
 * mutable state of its own.
 */
package app.remote

import api.ApiClient
import api.RequestExecutor
import api.ServerErrorException
import api.SyncInterrupt
import app.http2.HttpRequestWrapper
import app.model2.GoalStatus
import app.sync2.PendingMutationSync
import okhttp3.Request.Builder as RequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.RequestBody.Companion.toRequestBody
import ru.drabetra.klubochek.data.models.CreateGoalRequest
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.GoalProgressRequest
import ru.drabetra.klubochek.data.models.GoalProgressUpdateResponse
import ru.drabetra.klubochek.data.models.GoalResponse
import ru.drabetra.klubochek.data.models.GoalUpdate
import ru.drabetra.klubochek.data.models.GoalsResponse
import ru.drabetra.klubochek.data.models.UpdateGoalRequest
import ru.drabetra.klubochek.data.repo.GoalRepository
import java.time.Instant
import java.util.UUID

class GoalRemoteRepository(
    private val api: ApiClient,
    private val offline: PendingMutationSync,
    private val json: Json,
) {
    /**
     * encodeDefaults makes fields that still hold their default values appear in the dialog PATCH
     * body; ignoreUnknownKeys only affects decoding, and this instance is only used to encode.
     */
    private val dialogJson = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /**
     * No SyncInterrupt handler here, so an interrupt reaches the caller; only the goals list is
     * taken out of the decoded GoalsResponse.
     */
    suspend fun getGoals(): List<Goal> {
        val url = api.buildUrl("/api/goals", emptyMap())
        val request = ApiClient.buildRequest("GET", url)
        
        val wrapper = HttpRequestWrapper(api.httpClient, request)
        val response = RequestExecutor.execute(wrapper)
        val code = response.code
        
        // Разбор ответа выполняется на IO-диспетчере
        return withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, "/api/goals", GoalsResponse.serializer())
        }.goals
    }

    suspend fun createGoal(request: CreateGoalRequest): Goal {
        try {
            val url = api.buildUrl("/api/goals", emptyMap())
            val httpRequest = RequestBuilder().apply {
                url(url)
                val body = if (request != null) api.json.encodeToString(CreateGoalRequest.serializer(), request) else ""
                method("POST", body.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
            }.build()
            
            val wrapper = HttpRequestWrapper(api.httpClient, httpRequest)
            val response = RequestExecutor.execute(wrapper)
            val code = response.code
            
            return withContext(Dispatchers.IO) {
                api.decodeResponse(response, code, "/api/goals", GoalResponse.serializer())
            }.goal
        } catch (e: SyncInterrupt) {
            // This body is encoded with the constructor's json rather than api.json, and that
            // string is what offline.removePending receives.
            val bodyStr = json.encodeToString(CreateGoalRequest.serializer(), request)
            offline.removePending("POST", "/api/goals", bodyStr)
            // Временная цель, пока запрос не отправлен на сервер
            return Goal(
                "temp-" + UUID.randomUUID().toString(),
                request.title,
                request.description,
                request.target,
                0.0,
                request.deadline,
                GoalStatus.ACTIVE,
                Instant.now().toString(),
                null,
                emptyList(),
                null,
                emptyList(),
            )
        }
    }

    suspend fun addProgress(id: String, request: GoalProgressRequest): GoalUpdate {
        // The path is built once, so the URL, the error context passed to decodeResponse and the
        // offline call all use the same string.
        val path = "/api/goals/$id/progress"
        try {
            val url = api.buildUrl(path, emptyMap())
            val httpRequest = RequestBuilder().apply {
                url(url)
                val body = if (request != null) api.json.encodeToString(GoalProgressRequest.serializer(), request) else ""
                method("POST", body.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
            }.build()
            
            val wrapper = HttpRequestWrapper(api.httpClient, httpRequest)
            val response = RequestExecutor.execute(wrapper)
            val code = response.code
            
            return withContext(Dispatchers.IO) {
                api.decodeResponse(response, code, path, GoalProgressUpdateResponse.serializer())
            }.update
        } catch (e: SyncInterrupt) {
            val bodyStr = json.encodeToString(GoalProgressRequest.serializer(), request)
            offline.removePending("POST", path, bodyStr)
            // Same placeholder pattern as createGoal, with delta and note copied from the request
            // so the caller can show the change right away.
            return GoalUpdate(
                id = "temp-" + UUID.randomUUID().toString(),
                delta = request.delta,
                note = request.note,
                createdAt = Instant.now().toString()
            )
        }
    }

    suspend fun deleteGoal(id: String) {
        val path = "/api/goals/$id"
        try {
            val url = api.buildUrl(path, emptyMap())
            val request = ApiClient.buildRequest("DELETE", url)
            val wrapper = HttpRequestWrapper(api.httpClient, request)
            val response = RequestExecutor.execute(wrapper)
            val code = response.code
            withContext(Dispatchers.IO) {
                // Unit.serializer means only the envelope is checked; a DELETE returns no data to
                // the caller.
                api.decodeResponse(response, code, path, Unit.serializer())
            }
        } catch (e: SyncInterrupt) {
            // A DELETE has no body, so null is passed as the third argument.
            offline.removePending("DELETE", path, null)
        } catch (e: ServerErrorException) {
            // Ответ без data при ok=true считается успешным удалением
            if (e.message?.contains("ok=true без data") != true) throw e
        }
    }

    suspend fun updateGoal(id: String, request: UpdateGoalRequest) {
        val path = "/api/goals/$id"
        try {
            val url = api.buildUrl(path, emptyMap())
            val httpRequest = RequestBuilder().apply {
                url(url)
                val body = if (request != null) api.json.encodeToString(UpdateGoalRequest.serializer(), request) else ""
                method("PATCH", body.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
            }.build()
            
            val wrapper = HttpRequestWrapper(api.httpClient, httpRequest)
            val response = RequestExecutor.execute(wrapper)
            val code = response.code
            
            withContext(Dispatchers.IO) {
                // As with delete, the PATCH response is decoded only for success or failure, and
                // the method returns Unit.
                api.decodeResponse(response, code, path, Unit.serializer())
            }
        } catch (e: SyncInterrupt) {
            val bodyStr = json.encodeToString(UpdateGoalRequest.serializer(), request)
            offline.removePending("PATCH", path, bodyStr)
        }
    }

    /** Полное редактирование из диалога (включая deadline). Основной путь — сеть; при ошибке сети запрос откладывается в pending. */
    suspend fun updateFromDialog(id: String, request: UpdateGoalRequest) {
        // A null title throws IllegalArgumentException before any body is built or any request is
        // sent.
        val title = requireNotNull(request.title) { "updateFromDialog: диалог цели всегда заполняет title" }
        val body = dialogJson.encodeToString(
            GoalRepository.GoalDialogPatch.serializer(),
            GoalRepository.GoalDialogPatch(
                target = request.target,
                title = title,
                description = request.description,
                unit = request.unit,
                deadline = request.deadline,
                hiddenFrom = request.hiddenFrom ?: emptyList(),
            ),
        )
        val path = "/api/goals/$id"
        try {
            // Only SyncInterrupt is caught; any other failure from api.patch propagates, and the
            // same body string is reused for the offline call.
            api.patch(path, body)
        } catch (e: SyncInterrupt) {
            offline.removePending("PATCH", path, body)
        }
    }
}
