/*
 * Wraps the account-security and account-deletion endpoints of the remote API as suspend functions
 * over one shared ApiClient. Each public method builds a path and URL and wraps any serialized
 * request object in a Request. It then hands that Request to execute, which awaits the OkHttp call
 * and decodes the body with the given serializer on Dispatchers.IO. GET and DELETE calls carry no
 * body, and POST calls carry JSON, using an empty JSON array when there is nothing to send. Errors
 * from execute propagate to the caller, except the single case that cancelAccountDeletion absorbs.
 */
package app.remote

import api.ApiClient
import api.JSON_MEDIA_TYPE
import api.ServerErrorException
import api.await
import app.sync2.PendingMutationSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.drabetra.klubochek.data.models.EmailPendingAck
import ru.drabetra.klubochek.data.models.MeMutationResponse
import ru.drabetra.klubochek.data.models.PasswordChangedAck
import ru.drabetra.klubochek.data.models.UpdateProfileRequest
import ru.drabetra.klubochek.data.models.UsernameChangedAck
import ru.drabetra.klubochek.data.repo.ChangeEmailRequest
import ru.drabetra.klubochek.data.repo.ChangePasswordRequest
import ru.drabetra.klubochek.data.repo.ChangeUsernameRequest
import ru.drabetra.klubochek.data.repo.DeleteAccountAck
import ru.drabetra.klubochek.data.repo.DeleteAccountRequest
import ru.drabetra.klubochek.data.repo.DeleteRequestState
import ru.drabetra.klubochek.data.repo.DeleteResolveAck
import ru.drabetra.klubochek.data.repo.PinDisableRequest
import ru.drabetra.klubochek.data.repo.PinSetupRequest
import ru.drabetra.klubochek.data.repo.ResolveDeleteDecisionRequest
import ru.drabetra.klubochek.data.repo.SecurityRepository.SessionsRevokedAck
import ru.drabetra.klubochek.data.repo.SecurityState
import ru.drabetra.klubochek.data.repo.StepUpSendAck
import ru.drabetra.klubochek.data.repo.StepUpSendRequest
import ru.drabetra.klubochek.data.repo.TwoFactorCodeRequest
import ru.drabetra.klubochek.data.repo.TwoFactorDisableRequest
import ru.drabetra.klubochek.data.repo.TwoFactorEnabled
import ru.drabetra.klubochek.data.repo.TwoFactorSetup

/**
 * Keeps no state besides api: the offline and json constructor arguments are not stored as
 * properties, so every encode in this class goes through api.json.
 */
class SecurityApi(
    private val api: ApiClient,
    offline: PendingMutationSync,
    json: Json
) {
    // Builds a request carrying a JSON body for the given HTTP method.
    private fun jsonRequest(url: String, method: String, body: String): Request =
        Request.Builder()
            .url(url)
            .method(method, body.toRequestBody(JSON_MEDIA_TYPE))
            .build()

    // Runs the call and decodes the response off the main thread.
    private suspend fun <T> execute(path: String, httpRequest: Request, serializer: KSerializer<T>): T {
        // await suspends until OkHttp delivers a response, and the status code is read here,
        // before the dispatcher switch, then passed to parseResponse with the path and serializer.
        val response = api.client.newCall(httpRequest).await()
        val code = response.code
        // Reading and decoding the body can block, so it runs on the IO dispatcher, and whatever
        // parseResponse returns or throws becomes the outcome of execute.
        return withContext(Dispatchers.IO) {
            api.parseResponse(response, code, path, serializer)
        }
    }

    // The calls below pass their query as a list of pairs.
    private fun ApiClient.buildUrl(path: String, params: List<Pair<String, String>>) = buildUrl(path, params.toMap())

    // Body sent to endpoints that take no parameters.
    private fun emptyBody(): String =
        api.json.encodeToString(ListSerializer(String.serializer().nullable), emptyList())

    suspend fun getSecurityState(): SecurityState {
        val path = "/api/me/security"
        // Passing a list selects the private buildUrl extension, which converts the pairs with
        // toMap: emptyList adds no query, and duplicate keys such as a=1 then a=2 would keep only
        // a=2.
        val httpRequest = ApiClient.buildRequest("GET", api.buildUrl(path, emptyList()))
        return execute(path, httpRequest, SecurityState.serializer())
    }

    suspend fun sendStepUpCode(): StepUpSendAck {
        val path = "/api/me/security/stepup"
        // The body is whatever a default-constructed StepUpSendRequest encodes to, since no caller
        // values are sent.
        val request = StepUpSendRequest()
        val url = api.buildUrl(path, emptyList())
        val httpRequest = jsonRequest(url, "POST", api.json.encodeToString(StepUpSendRequest.serializer(), request))
        return execute(path, httpRequest, StepUpSendAck.serializer())
    }

    suspend fun setupTwoFactor(): TwoFactorSetup {
        val path = "/api/me/security/2fa/setup"
        val url = api.buildUrl(path, emptyList())
        // jsonRequest always attaches a body, so this parameterless POST sends emptyBody, which
        // encodes an empty list as the JSON text "[]".
        val httpRequest = jsonRequest(url, "POST", emptyBody())
        return execute(path, httpRequest, TwoFactorSetup.serializer())
    }

    suspend fun enableTwoFactor(code: String, password: String, stepUpCode: String): TwoFactorEnabled {
        val path = "/api/me/security/2fa/enable"
        // All three arguments are Strings mapped to the request by name, so a call site that swaps
        // positional arguments would compile and send the wrong values.
        val request = TwoFactorCodeRequest(code = code, password = password, stepUpCode = stepUpCode)
        val url = api.buildUrl(path, emptyList())
        val httpRequest = jsonRequest(url, "POST", api.json.encodeToString(TwoFactorCodeRequest.serializer(), request))
        return execute(path, httpRequest, TwoFactorEnabled.serializer())
    }

    suspend fun setupPin(pin: String, password: String, stepUpCode: String) {
        val path = "/api/me/security/pin"
        val request = PinSetupRequest(pin = pin, password = password, stepUpCode = stepUpCode)
        val url = api.buildUrl(path, emptyList())
        val httpRequest = jsonRequest(url, "POST", api.json.encodeToString(PinSetupRequest.serializer(), request))
        // Decoding into Unit discards any payload, and success shows only as execute returning
        // without an exception.
        execute(path, httpRequest, Unit.serializer())
    }

    suspend fun disableTwoFactor(password: String, code: String, stepUpCode: String) {
        val path = "/api/me/security/2fa/disable"
        // The parameter order here is password, code, stepUpCode, unlike enableTwoFactor's code,
        // password, stepUpCode, and the named constructor arguments keep each value in its field.
        val request = TwoFactorDisableRequest(password = password, code = code, stepUpCode = stepUpCode)
        val url = api.buildUrl(path, emptyList())
        val httpRequest = jsonRequest(url, "POST", api.json.encodeToString(TwoFactorDisableRequest.serializer(), request))
        execute(path, httpRequest, Unit.serializer())
    }

    suspend fun revokeSession(tokenId: String) {
        // tokenId is inserted into the path as given, and the same path string is passed on to
        // execute.
        val path = "/api/me/security/sessions/$tokenId"
        val httpRequest = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyList()))
        execute(path, httpRequest, Unit.serializer())
    }

    suspend fun revokeOtherSessions(): SessionsRevokedAck {
        val path = "/api/me/security/sessions/revoke-others"
        val url = api.buildUrl(path, emptyList())
        // Uses the same "[]" body as setupTwoFactor because this POST also has no parameters.
        val httpRequest = jsonRequest(url, "POST", emptyBody())
        return execute(path, httpRequest, SessionsRevokedAck.serializer())
    }

    suspend fun changePassword(currentPassword: String, newPassword: String, stepUpCode: String): PasswordChangedAck {
        val path = "/api/me/security/password"
        // Parameter names differ from the request fields: currentPassword is sent as current and
        // newPassword as new.
        val request = ChangePasswordRequest(
            current = currentPassword,
            new = newPassword,
            stepUpCode = stepUpCode
        )
        val url = api.buildUrl(path, emptyList())
        val httpRequest = jsonRequest(url, "POST", api.json.encodeToString(ChangePasswordRequest.serializer(), request))
        return execute(path, httpRequest, PasswordChangedAck.serializer())
    }

    suspend fun changeUsername(
        username: String,
        password: String,
        stepUpCode: String
    ): UsernameChangedAck {
        val path = "/api/me/security/username"
        // The username argument is sent as the newUsername field.
        val request = ChangeUsernameRequest(newUsername = username, password = password, stepUpCode = stepUpCode)
        val url = api.buildUrl(path, emptyList())
        val httpRequest = jsonRequest(url, "POST", api.json.encodeToString(ChangeUsernameRequest.serializer(), request))
        return execute(path, httpRequest, UsernameChangedAck.serializer())
    }

    suspend fun changeEmail(
        password: String,
        stepUpCode: String,
        newEmail: String
    ): EmailPendingAck {
        val path = "/api/me/security/email"
        val request = ChangeEmailRequest(password = password, stepUpCode = stepUpCode, newEmail = newEmail)
        val url = api.buildUrl(path, emptyList())
        val httpRequest = jsonRequest(url, "POST", api.json.encodeToString(ChangeEmailRequest.serializer(), request))
        return execute(path, httpRequest, EmailPendingAck.serializer())
    }

    suspend fun disablePin(pin: String, password: String, stepUpCode: String) {
        // Disabling posts to its own sub-path instead of reusing /api/me/security/pin, which
        // setupPin uses for POST.
        val path = "/api/me/security/pin/disable"
        val request = PinDisableRequest(pin = pin, password = password, stepUpCode = stepUpCode)
        val url = api.buildUrl(path, emptyList())
        val httpRequest = jsonRequest(url, "POST", api.json.encodeToString(PinDisableRequest.serializer(), request))
        execute(path, httpRequest, Unit.serializer())
    }

    suspend fun getDeleteRequest(): DeleteRequestState {
        // The same path serves three methods: GET here reads the state, POST in
        // requestAccountDeletion creates a request, and DELETE in cancelAccountDeletion withdraws
        // it.
        val path = "/api/me/delete"
        val httpRequest = ApiClient.buildRequest("GET", api.buildUrl(path, emptyList()))
        return execute(path, httpRequest, DeleteRequestState.serializer())
    }

    suspend fun requestAccountDeletion(
        password: String,
        stepUpCode: String,
        confirmation: String,
        subscriptionAction: String,
        transferToUserId: String
    ): DeleteAccountAck {
        val path = "/api/me/delete"
        // The confirmation argument is sent as confirmPhrase, and this method forwards all five
        // values without checking them.
        val request = DeleteAccountRequest(
            password = password,
            stepUpCode = stepUpCode,
            confirmPhrase = confirmation,
            subscriptionAction = subscriptionAction,
            transferToUserId = transferToUserId
        )
        val url = api.buildUrl(path, emptyList())
        val httpRequest = jsonRequest(url, "POST", api.json.encodeToString(DeleteAccountRequest.serializer(), request))
        return execute(path, httpRequest, DeleteAccountAck.serializer())
    }

    suspend fun cancelAccountDeletion() {
        // Exceptions other than ServerErrorException are not caught here and reach the caller
        // unchanged.
        try {
            val path = "/api/me/delete"
            val httpRequest = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyList()))
            execute(path, httpRequest, Unit.serializer())
        } catch (e: ServerErrorException) {
            // A successful answer without a data payload still counts as success.
            if (e.message?.contains("ok=true без data") == true) return
            // A ServerErrorException whose message is null, or lacks that exact substring, is
            // rethrown.
            throw e
        }
    }

    suspend fun resolveDeleteDecision(requestId: String, decision: String): DeleteResolveAck {
        val path = "/api/me/delete/resolve"
        // requestId and decision are forwarded exactly as given.
        val request = ResolveDeleteDecisionRequest(requestId = requestId, decision = decision)
        val url = api.buildUrl(path, emptyList())
        val httpRequest = jsonRequest(url, "POST", api.json.encodeToString(ResolveDeleteDecisionRequest.serializer(), request))
        return execute(path, httpRequest, DeleteResolveAck.serializer())
    }

    /**
     * A null request sends an empty string as the PATCH body, still labelled with the JSON media
     * type. The caller receives only the user field of the response, not the whole
     * MeMutationResponse.
     */
    suspend fun updateProfile(request: UpdateProfileRequest?) = execute(
        "/api/me",
        jsonRequest(
            api.buildUrl("/api/me", emptyList()),
            "PATCH",
            if (request != null) api.json.encodeToString(UpdateProfileRequest.serializer(), request) else ""
        ),
        MeMutationResponse.serializer()
    ).user

}
