package app.sync

import B1.j_2
import E1.g
import F1.l_2
import Z1.u_2
import api.ApiClient
import api.RequestExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import t1.o0_2
import x1.w_2

/**
 * Sends one demo-end POST. The path is passed again so the response handler can report which
 * endpoint answered.
 */
suspend fun DemoEndRequester(poller: ForegroundPoller) {
    // Any failure, cancellation included, is ignored.
    runCatching {
        val client: ApiClient = poller.client
        val url: String = client.buildUrl("/api/auth/demo-end", emptyMap())
        val builder: u_2 = u_2()
        builder.e(url)
        // The body is an empty string sent with the JSON media type.
        builder.d("POST", l_2.R("", RequestExecutor.JSON_MEDIA_TYPE))
        val request: g = builder.a()
        val response: w_2 = RequestExecutor.execute(j_2(client.httpClient, request))
        // Response handling runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            ForceRefreshLoader(client, response, response.e, "/api/auth/demo-end", o0_2.b)
        }
    }
}
