package app.http2

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** OkHttp's call of [request] on [client], under the name the repositories build it by. */
class HttpRequestWrapper(client: OkHttpClient, request: Request) : Call by client.newCall(request)
