/*
 * Wraps the /api/share endpoint with three suspend calls that create, revoke and query a share for
 * an entity identified by kind and entityId. Each call builds an OkHttp request, runs it through
 * RequestExecutor.execute and decodes the reply with api.decode into its own response type. None
 * of them catches exceptions, so failures propagate to the caller.
 */
package app.remote

import api.ApiClient
import api.RequestExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request.Builder as RequestBuilder
import okhttp3.RequestBody.Companion.toRequestBody
import ru.drabetra.klubochek.data.repo.ShareCreateResponse
import ru.drabetra.klubochek.data.repo.ShareRevokeResponse
import ru.drabetra.klubochek.data.repo.ShareStatusResponse
import ru.drabetra.klubochek.data.repo.ShareTargetRequest

class ShareApi(val api: ApiClient) {
    /**
     * The target goes in a JSON request body here, whereas revokeShare and getShareStatus send it
     * as query parameters.
     */
    suspend fun createShare(kind: EntityKind, entityId: String): ShareCreateResponse {
        val target = ShareTargetRequest(kind, entityId)
        val builder = RequestBuilder()
        builder.url(api.buildUrl("/api/share", emptyMap()))
        val body = api.json.encodeToString(ShareTargetRequest.serializer(), target)
        builder.method("POST", body.toRequestBody(RequestExecutor.jsonMediaType))
        val request = builder.build()
        val response = RequestExecutor.execute(api.client.newCall(request))
        val code = response.code
        // Reading the response body blocks, so decoding is moved to Dispatchers.IO; the path
        // passed to decode is the same for all three calls.
        return withContext(Dispatchers.IO) {
            api.decode(response, code, "/api/share", ShareCreateResponse.serializer())
        }
    }

    suspend fun revokeShare(kind: EntityKind, entityId: String): ShareRevokeResponse {
        // The query carries kind.name, not the kind object, under the key kind, alongside the raw
        // entityId.
        val query = mapOf("kind" to kind.name, "entityId" to entityId)
        val request = ApiClient.buildRequest("DELETE", api.buildUrl("/api/share", query))
        val response = RequestExecutor.execute(api.client.newCall(request))
        val code = response.code
        return withContext(Dispatchers.IO) {
            api.decode(response, code, "/api/share", ShareRevokeResponse.serializer())
        }
    }

    /**
     * It uses the same path and query as revokeShare and differs only in using GET instead of
     * DELETE.
     */
    suspend fun getShareStatus(kind: EntityKind, entityId: String): ShareStatusResponse {
        val query = mapOf("kind" to kind.name, "entityId" to entityId)
        val request = ApiClient.buildRequest("GET", api.buildUrl("/api/share", query))
        val response = RequestExecutor.execute(api.client.newCall(request))
        val code = response.code
        return withContext(Dispatchers.IO) {
            api.decode(response, code, "/api/share", ShareStatusResponse.serializer())
        }
    }
}
