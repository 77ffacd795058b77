/*
 * Sends an empty-body JSON POST to /api/auth/demo-end through the poller's ApiClient and parses
 * the reply as Unit, discarding any result.
 */
package app.sync

import app.http2.HttpRequestWrapper as j_2
import okhttp3.Request as g
import okhttp3.Request.Builder as u_2
import okhttp3.RequestBody.Companion.toRequestBody
import api.ApiClient
import api.RequestExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import okhttp3.Response as w_2

suspend fun DemoEndRequester(poller: ForegroundPoller) {
    // Any failure, cancellation included, is ignored.
    runCatching {
        val client: ApiClient = poller.client
        val url: String = client.buildUrl("/api/auth/demo-end", emptyMap())
        val builder: u_2 = u_2()
        builder.url(url)
        // OkHttp's builder rejects POST without a body, so an empty string with the JSON media
        // type is sent.
        builder.method("POST", "".toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
        val request: g = builder.build()
        val response: w_2 = RequestExecutor.execute(j_2(client.httpClient, request))
        withContext(Dispatchers.IO) {
            // Parsing runs on the IO dispatcher; with Unit as the target only parseResponse's
            // status handling matters, and anything it throws is absorbed by runCatching.
            client.parseResponse(response, response.code, "/api/auth/demo-end", Unit.serializer(), true)
        }
    }
}
