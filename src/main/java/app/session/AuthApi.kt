/*
 * Wraps the authentication endpoints of ApiClient. Each call builds a URL with api.buildUrl, sends
 * a request through RequestExecutor.execute, and decodes the reply with api.parseResponse on the
 * IO dispatcher. register, resendVerification, forgotPassword and getMe let exceptions reach the
 * caller, while signIn and login catch them and return an AuthState instead. Both sign-in paths
 * pass their LoginResponse to handleLoginResponse, which picks a challenge, an error, or a success
 * that needs a follow-up getMe call. logout clears api.sessionStore whether or not the server call
 * works.
 */
package app.session

import api.ApiClient
import api.RequestExecutor
import api.ServerErrorException
import app.util.runSuspendCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.drabetra.klubochek.core.auth.ForgotPasswordRequest
import ru.drabetra.klubochek.core.auth.ResendVerificationRequest
import ru.drabetra.klubochek.data.models.LoginRequest
import ru.drabetra.klubochek.data.models.LoginResponse
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.RegisterAck
import ru.drabetra.klubochek.data.models.RegisterRequest
import app.session.LoginFailure as DateTimeParser
import app.session.Challenge as ChallengeState
import app.session.NetworkError as NetworkErrorState
import app.session.Other as OtherErrorState
import app.session.Success as SuccessState

class AuthApi(val api: ApiClient) {
    /**
     * The reply is decoded as RegisterAck, and any exception from building, sending or parsing
     * reaches the caller unchanged.
     */
    suspend fun register(request: RegisterRequest?): RegisterAck {
        val path = "/api/auth/register"
        val url = api.buildUrl(path, emptyMap())

        val reqBuilder = Request.Builder().url(url)
        if (request != null) {
            val bodyStr = api.json.encodeToString(RegisterRequest.serializer(), request)
            reqBuilder.method(
                    "POST",
                    bodyStr.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE)
            )
        } else {
            // No payload: an empty body is still sent with the POST
            reqBuilder.method(
                    "POST",
                    "".toRequestBody(RequestExecutor.JSON_MEDIA_TYPE)
            )
        }
        val resp = RequestExecutor.execute(api.client.newCall(reqBuilder.build()))
        return withContext(Dispatchers.IO) { api.parseResponse(resp, resp.code, path, RegisterAck.serializer()) }
    }

    /**
     * Nothing is thrown to the caller: any exception while building, sending or decoding is turned
     * into an AuthState by DateTimeParser.fromError.
     */
    suspend fun signIn(email: String, password: String): AuthState {
        val result =
                runSuspendCatching {
                    val loginRequest = LoginRequest(email, password)
                    val path = "/api/auth/login"
                    val url = api.buildUrl(path, emptyMap())
                    val bodyStr = api.json.encodeToString(LoginRequest.serializer(), loginRequest)
                    val request =
                            Request.Builder()
                                    .url(url)
                                    .method("POST", bodyStr.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
                                    .build()
                    val resp = RequestExecutor.execute(api.client.newCall(request))
                    withContext(Dispatchers.IO) { api.parseResponse(resp, resp.code, path, LoginResponse.serializer()) }
                }
        // The return inside onFailure leaves signIn early, so getOrThrow below only runs on
        // success and cannot throw. Passing null means a challenge reply must carry its own token.
        result.onFailure { return DateTimeParser.fromError(it) }
        return handleLoginResponse(result.getOrThrow(), null)
    }

    /**
     * Continues a challenge by posting the token from a previous ChallengeState with the trimmed
     * code, so a code of " 123456 " is sent as "123456".
     */
    suspend fun login(token: String, email: String, code: String): AuthState {
        val result =
                runSuspendCatching {
                    api.post<VerifyMfaRequest, LoginResponse>(
                            "/api/auth/login",
                            VerifyMfaRequest(token = token, code = code.trim())
                    )
                }

        result.onFailure { return DateTimeParser.fromError(it) }

        // Passing token lets handleLoginResponse reuse it when a further challenge arrives without
        // a token of its own.
        return handleLoginResponse(result.getOrThrow(), token)
    }

    suspend fun resendVerification(email: String) {
        val path = "/api/auth/resend-verification"
        val url = api.buildUrl(path, emptyMap())
        val bodyStr =
                api.json.encodeToString(
                        ResendVerificationRequest.serializer(),
                        ResendVerificationRequest(email)
                )
        val request =
                Request.Builder()
                        .url(url)
                        .method("POST", bodyStr.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
                        .build()
        val resp = RequestExecutor.execute(api.client.newCall(request))
        // The body is decoded as Unit, so nothing is returned, and any exception from
        // parseResponse reaches the caller.
        withContext(Dispatchers.IO) { api.parseResponse(resp, resp.code, path, Unit.serializer(), false) }
    }

    suspend fun forgotPassword(email: String) {
        val path = "/api/auth/forgot-password"
        val url = api.buildUrl(path, emptyMap())
        val bodyStr =
                api.json.encodeToString(ForgotPasswordRequest.serializer(), ForgotPasswordRequest(email))
        val request =
                Request.Builder()
                        .url(url)
                        .method("POST", bodyStr.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
                        .build()
        val resp = RequestExecutor.execute(api.client.newCall(request))
        // Same handling as resendVerification: the result is discarded and any exception from
        // parseResponse propagates.
        withContext(Dispatchers.IO) { api.parseResponse(resp, resp.code, path, Unit.serializer(), false) }
    }

    suspend fun logout() {
        // A failed server-side logout is ignored; the local session is cleared anyway
        runSuspendCatching {
            val path = "/api/auth/logout"
            val url = api.buildUrl(path, emptyMap())
            // Serializing an empty String-to-String map produces the JSON object {} as the request
            // body.
            val emptyBodyStr =
                    api.json.encodeToString(
                            MapSerializer(String.serializer(), String.serializer()),
                            emptyMap()
                    )
            val request =
                    Request.Builder()
                            .url(url)
                            .method("POST", emptyBodyStr.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
                            .build()
            val resp = RequestExecutor.execute(api.client.newCall(request))
            withContext(Dispatchers.IO) { api.parseResponse(resp, resp.code, path, Unit.serializer(), false) }
        }
        // This call sits outside runSuspendCatching, so no exception from the request can skip it.
        api.sessionStore.clear()
    }

    /**
     * Fetches the current profile with a plain GET. Failures are thrown here; handleLoginResponse
     * is the caller that turns them into NetworkErrorState.
     */
    suspend fun getMe(): MeResponse {
        val path = "/api/auth/me"
        val url = api.buildUrl(path, emptyMap())
        val req = ApiClient.buildRequest("GET", url)
        val resp = RequestExecutor.execute(api.client.newCall(req))
        return withContext(Dispatchers.IO) { api.parseResponse(resp, resp.code, path, MeResponse.serializer()) }
    }

    private suspend fun handleLoginResponse(response: LoginResponse, originToken: String?): AuthState {
        // A challenge takes priority over user. Its token is resolved as challenge.token, then
        // originToken, else an error. For example, signIn with a challenge that has no token
        // yields OtherErrorState, while login with token "abc" yields ChallengeState("abc",
        // steps).
        response.challenge?.let { challenge ->
            val innerToken = challenge.token ?: originToken ?: return OtherErrorState(
                ServerErrorException("Сервер не вернул токен челленджа (вход невозможен)", null)
            )
            return ChallengeState(innerToken, challenge.steps)
        }

        // Without a challenge, the reply must contain user. Only its presence is checked; its
        // content is not read.
        if (response.user == null) {
            return OtherErrorState(ServerErrorException("Неожиданный ответ сервера при входе (нет user и challenge)", null))
        }

        // The profile is always reloaded via getMe. A failure there becomes NetworkErrorState with
        // a fixed message, not the DateTimeParser mapping used for the login request itself.
        return runSuspendCatching { getMe() }.fold(
                onSuccess = { me -> SuccessState(me) },
                onFailure = { _ -> NetworkErrorState("Не удалось загрузить профиль") }
        )
    }
}
