/*
 * Sends one login challenge step to the server. The token, kind and value go into a
 * LoginChallengeSubmitRequest, which is encoded as a JSON POST body and executed through
 * RequestExecutor. The response is then parsed as a LoginResponse and returned as Any?.
 */
package app.session

import api.RequestExecutor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response as HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.data.models.LoginChallengeSubmitRequest
import ru.drabetra.klubochek.data.models.LoginResponse

/**
 * Posts the challenge token with one step's kind and value as JSON to the challenge endpoint, with
 * no query parameters, and parses the response as a LoginResponse.
 */
suspend fun submitLoginChallenge(
    authApi: AuthApi,
    token: String,
    kind: String,
    value: String,
    ): Any? {
        val serverApi = authApi.api
        val request = LoginChallengeSubmitRequest(
            token = token,
            kind = kind,
            value = value,
        )
        val endpoint = "/api/auth/login/challenge"
        // The empty map means the URL carries no query parameters; the body uses RequestExecutor's
        // JSON media type.
        val httpRequest = Request.Builder().url(serverApi.buildUrl(endpoint, emptyMap())).method(
            "POST",
            serverApi.json.encodeToString(
                LoginChallengeSubmitRequest.serializer(),
                request,
            ).toRequestBody(RequestExecutor.JSON_MEDIA_TYPE),
        ).build()
        // The executor's result is cast to an OkHttp Response, so any other return type throws
        // ClassCastException.
        val httpResponse =
            RequestExecutor.execute(serverApi.httpClient.newCall(httpRequest))
                as HttpResponse
        val status = httpResponse.code
        val responseSerializer = LoginResponse.serializer()
        // Only parsing is moved onto Dispatchers.IO; building and executing the call stay in the
        // caller's context.
        return withContext(Dispatchers.IO) {
            serverApi.parseResponse(httpResponse, status, endpoint, responseSerializer, false)
        }
    }
