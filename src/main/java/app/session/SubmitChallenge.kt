package app.session

import api.RequestExecutor
import app.http.HttpRequestWrapper
import app.http.HttpResponse
import app.util.ComposeHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.data.models.LoginChallengeSubmitRequest
import ru.drabetra.klubochek.data.models.LoginResponse

/**
 * Posts the credentials and challenge token as JSON to the challenge endpoint, with no query
 * parameters, and passes the response to LoginResponseCoroutine.
 */
suspend fun submitLoginChallenge(
    authApi: AuthApi,
    username: String,
    password: String,
    challengeToken: String,
    ): Any? {
        val serverApi = authApi.api
        val request = LoginChallengeSubmitRequest(
            username = username,
            password = password,
            challengeToken = challengeToken,
        )
        val endpoint = "/api/auth/login/challenge"
        val httpRequest = ComposeHelpers.createRequest(
            body = serverApi.json.encodeToString(
                LoginChallengeSubmitRequest.serializer(),
                request,
            ),
            mediaType = RequestExecutor.JSON_MEDIA_TYPE,
            builder = ComposeHelpers.requestBuilder(serverApi.buildUrl(endpoint, emptyMap())),
            method = "POST",
        )
        // The request runs on the caller's dispatcher. Only the response handling moves to
        // Dispatchers.IO.
        val httpResponse =
            RequestExecutor.execute(HttpRequestWrapper(serverApi.httpClient, httpRequest))
                as HttpResponse
        val status = httpResponse.code
        val responseSerializer = LoginResponse.serializer()
        return withContext(Dispatchers.IO) {
            LoginResponseCoroutine(
                serverApi = serverApi,
                response = httpResponse,
                status = status,
                endpoint = endpoint,
                serializer = responseSerializer,
            )
        }
    }
