/*
 * Sends a feedback payload as a JSON POST to /api/feedback and decodes the reply into a
 * FeedbackResponse. If SyncInterrupt is thrown anywhere in building, executing or decoding, submit
 * catches it and never rethrows it. Instead it passes the method, path and serialized payload to
 * PendingMutationSync.removePending and returns a default FeedbackResponse.
 */
package app.remote

import api.ApiClient
import api.RequestExecutor
import api.SyncInterrupt
import app.sync2.PendingMutationSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.Request.Builder as RequestBuilder
import okhttp3.RequestBody.Companion.toRequestBody
import ru.drabetra.klubochek.data.repo.FeedbackRequest
import ru.drabetra.klubochek.data.repo.FeedbackResponse

class FeedbackRepository(
    private val api: ApiClient,
    private val offline: PendingMutationSync,
    private val json: Json,
) {
    suspend fun submit(payload: FeedbackRequest?): FeedbackResponse = try {
        val url = api.buildUrl("/api/feedback", emptyMap())
        val builder = RequestBuilder()
        builder.url(url)
        // A null payload still produces a POST, with an empty body tagged with the JSON media
        // type.
        if (payload != null) {
            builder.method(
                "POST",
                api.json.encodeToString(FeedbackRequest.serializer(), payload)
                    .toRequestBody(RequestExecutor.jsonMediaType),
            )
        } else {
            builder.method("POST", "".toRequestBody(RequestExecutor.jsonMediaType))
        }
        val request = builder.build()
        val response = RequestExecutor.execute(api.client.newCall(request))
        val code = response.code
        // The status code is read before switching context, and decoding runs on Dispatchers.IO
        // because reading an OkHttp response body blocks.
        withContext(Dispatchers.IO) {
            api.decode(response, code, "/api/feedback", FeedbackResponse.serializer())
        }
    } catch (e: SyncInterrupt) {
        // The request is handed to the offline store and an empty response is returned.
        offline.removePending("POST", "/api/feedback", payload?.let { json.encodeToString(FeedbackRequest.serializer(), it) } ?: "")
        FeedbackResponse()
    }
}
