package http

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Request helpers of SubscriptionApi: a builder for this URL, and a request with a JSON body. */
fun String.httpRequestBuilder(): Request.Builder = Request.Builder().url(this)

fun buildJsonRequest(body: String, mediaType: MediaType, builder: Request.Builder, method: String): Request =
    builder.method(method, body.toRequestBody(mediaType)).build()
