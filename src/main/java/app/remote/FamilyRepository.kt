/*
 * Wraps the server's family endpoints. Each method builds one OkHttp request through ApiClient,
 * awaits it, and decodes the body on Dispatchers.IO with the serializer for its result type.
 * Replayable mutations catch SyncInterrupt, pass the method, path and JSON body to
 * PendingMutationSync.removePending, and return an acknowledgement built locally, either
 * default-constructed or filled from the caller's arguments. declineInvitation, cancelInvitation
 * and toggleModule use runCatching so that a ServerErrorException carrying a fixed marker text
 * counts as success. Several successful mutations then call processQueue on the same
 * PendingMutationSync, while createFamily and fetchInvitations have no fallback at all.
 */
package app.remote

import api.ApiClient
import api.JSON_MEDIA_TYPE
import api.ServerErrorException
import api.SyncInterrupt
import api.await
import app.sync2.PendingMutationSync
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.drabetra.klubochek.data.models.AcceptInvitationAck
import ru.drabetra.klubochek.data.models.FamilyCreatedAck
import ru.drabetra.klubochek.data.models.Invitation
import ru.drabetra.klubochek.data.models.InvitationCreatedAck
import ru.drabetra.klubochek.data.models.InviteRequest
import ru.drabetra.klubochek.data.models.JoinFamilyAck
import ru.drabetra.klubochek.data.models.LeaveFamilyAck
import ru.drabetra.klubochek.data.models.MemberRemovedAck
import ru.drabetra.klubochek.data.models.MemberRoleAck
import ru.drabetra.klubochek.data.models.ModuleToggleRequest
import ru.drabetra.klubochek.data.models.TransferAck
import ru.drabetra.klubochek.data.models.UpdateFamilyRequest
import ru.drabetra.klubochek.data.repo.AcceptInvitationRequest
import ru.drabetra.klubochek.data.repo.ChangeRoleRequest
import ru.drabetra.klubochek.data.repo.CreateFamilyRequest
import ru.drabetra.klubochek.data.repo.DataClearRequest
import ru.drabetra.klubochek.data.repo.DeclineInvitationRequest
import ru.drabetra.klubochek.data.repo.FamilyDataClearAck
import ru.drabetra.klubochek.data.repo.FamilyInvitationsResponse
import ru.drabetra.klubochek.data.repo.JoinByCodeRequest
import ru.drabetra.klubochek.data.repo.TransferRequest

/**
 * Each mutation sends one request and decodes it off the caller's dispatcher. When the call ends
 * in SyncInterrupt, the call is put in the pending sync queue (removePending) and a
 * placeholder acknowledgement is returned instead of the server's.
 */
class FamilyRepository(
    private val api: ApiClient,
    private val offline: PendingMutationSync,
    private val json: Json
) {
    /**
     * There is no SyncInterrupt handling here, so an interrupt reaches the caller and no pending
     * entry is queued.
     */
    suspend fun createFamily(name: String, emoji: String): FamilyCreatedAck {
        val request = CreateFamilyRequest(name = name, emoji = emoji)
        val path = "/api/family"
        val httpRequest = Request.Builder()
            .url(api.buildUrl(path, emptyMap()))
            .method("POST", api.json.encodeToString(CreateFamilyRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        val response = api.client.newCall(httpRequest).await()
        val code = response.code
        // decodeResponse receives the code and path along with the response, and the body is read
        // on Dispatchers.IO because reading it can block. Any exception thrown here, SyncInterrupt
        // included, reaches the caller unchanged.
        return withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, FamilyCreatedAck.serializer()) }
    }

    suspend fun invite(request: InviteRequest): InvitationCreatedAck =
        try {
            // path is local to the try block, so the catch repeats the same literal. The two must
            // stay identical for the queued entry to name the endpoint that was actually called.
            val path = "/api/family/invite"
            val httpRequest = Request.Builder()
                .url(api.buildUrl(path, emptyMap()))
                .method("POST", api.json.encodeToString(InviteRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, InvitationCreatedAck.serializer()) }
        } catch (_: SyncInterrupt) {
            // The body passed to removePending is encoded with the repository's own json rather
            // than api.json, so its exact text depends on that instance's configuration.
            offline.removePending("POST", "/api/family/invite", json.encodeToString(InviteRequest.serializer(), request))
            // The "temp-" prefix and a random UUID keep this placeholder id distinct from other
            // placeholders. Email and role come from the request because no server answer exists.
            InvitationCreatedAck(invitation = Invitation(id = "temp-${UUID.randomUUID()}", email = request.email, role = request.role))
        }

    suspend fun acceptInvitation(invitationId: String): AcceptInvitationAck {
        val request = AcceptInvitationRequest(invitationId)
        return try {
            val path = "/api/family/invitations/accept"
            val httpRequest = Request.Builder()
                .url(api.buildUrl(path, emptyMap()))
                .method("POST", api.json.encodeToString(AcceptInvitationRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            // .also calls processQueue only after decoding succeeds. Because it sits inside the
            // try, a SyncInterrupt thrown by processQueue is caught below too, which queues this
            // request and returns the empty ack.
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, AcceptInvitationAck.serializer()) }
                .also { offline.processQueue() }
        } catch (_: SyncInterrupt) {
            offline.removePending("POST", "/api/family/invitations/accept", json.encodeToString(AcceptInvitationRequest.serializer(), request))
            // The default-constructed ack carries no server data. Callers receive it whenever the
            // interrupt path is taken.
            AcceptInvitationAck()
        }
    }

    suspend fun declineInvitation(invitationId: String) {
        val request = DeclineInvitationRequest(invitationId)
        // runCatching catches every Throwable, coroutine cancellation included. The checks below
        // rethrow anything that is neither a SyncInterrupt nor the tolerated server error, so
        // cancellation still propagates.
        val result = runCatching {
            val path = "/api/family/invitations/decline"
            val httpRequest = Request.Builder()
                .url(api.buildUrl(path, emptyMap()))
                .method("POST", api.json.encodeToString(DeclineInvitationRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, Unit.serializer()) }
        }
        // A successful decode leaves no exception, so the method returns without touching the
        // queue.
        val error = result.exceptionOrNull() ?: return
        // A SyncInterrupt skips this block and falls through to queueing. Any other error either
        // ends quietly when the marker text matches or is rethrown.
        if (error !is SyncInterrupt) {
            // A successful answer without a data payload is accepted for calls that return nothing.
            if (error is ServerErrorException && error.message?.contains("ok=true \u0431\u0435\u0437 data") == true) {
                return
            }
            throw error
        }
        // Only reached for SyncInterrupt. The method returns Unit, so no placeholder result is
        // needed.
        offline.removePending("POST", "/api/family/invitations/decline", json.encodeToString(DeclineInvitationRequest.serializer(), request))
    }

    suspend fun cancelInvitation(invitationId: String) {
        val result = runCatching {
            // invitationId is interpolated into the path as given, and the catch path repeats the
            // same interpolation for the queue entry.
            val path = "/api/family/invitations/$invitationId"
            // The companion helper builds a request without a body here, unlike the
            // Request.Builder calls that attach JSON.
            val httpRequest = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyMap()))
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, Unit.serializer()) }
        }
        val error = result.exceptionOrNull() ?: return
        if (error !is SyncInterrupt) {
            // A successful answer without a data payload is accepted for calls that return nothing.
            if (error is ServerErrorException && error.message?.contains("ok=true \u0431\u0435\u0437 data") == true) {
                return
            }
            throw error
        }
        // The null body matches the body-less DELETE request built above.
        offline.removePending("DELETE", "/api/family/invitations/$invitationId", null)
    }

    /**
     * This call is read-only, so nothing is queued: a SyncInterrupt or any other failure
     * propagates to the caller.
     */
    suspend fun fetchInvitations(): FamilyInvitationsResponse {
        val path = "/api/family/invitations"
        val httpRequest = ApiClient.buildRequest("GET", api.buildUrl(path, emptyMap()))
        val response = api.client.newCall(httpRequest).await()
        val code = response.code
        return withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, FamilyInvitationsResponse.serializer()) }
    }

    suspend fun transferOwnership(memberId: String): TransferAck {
        // The target member travels in the body as newOwnerId, not in the path, so the queued
        // entry's path is fixed.
        val request = TransferRequest(newOwnerId = memberId)
        return try {
            val path = "/api/family/transfer"
            val httpRequest = Request.Builder()
                .url(api.buildUrl(path, emptyMap()))
                .method("POST", api.json.encodeToString(TransferRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, TransferAck.serializer()) }
                .also { offline.processQueue() }
        } catch (_: SyncInterrupt) {
            offline.removePending("POST", "/api/family/transfer", json.encodeToString(TransferRequest.serializer(), request))
            // The fallback ack is empty, so callers cannot read the new owner from it.
            TransferAck()
        }
    }

    suspend fun updateFamily(request: UpdateFamilyRequest) {
        // Only SyncInterrupt is caught here. A ServerErrorException, even one carrying the marker
        // text that toggleModule tolerates, reaches the caller, and processQueue is not called
        // after success.
        try {
            val path = "/api/family"
            val httpRequest = Request.Builder()
                .url(api.buildUrl(path, emptyMap()))
                .method("PATCH", api.json.encodeToString(UpdateFamilyRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, Unit.serializer()) }
        } catch (_: SyncInterrupt) {
            offline.removePending("PATCH", "/api/family", json.encodeToString(UpdateFamilyRequest.serializer(), request))
        }
    }

    suspend fun toggleModule(moduleKey: String, enabled: Boolean) {
        val request = ModuleToggleRequest(moduleKey, enabled)
        // This follows the declineInvitation pattern, but with PATCH and a body holding the module
        // key and enabled flag.
        val result = runCatching {
            val path = "/api/family/modules"
            val httpRequest = Request.Builder()
                .url(api.buildUrl(path, emptyMap()))
                .method("PATCH", api.json.encodeToString(ModuleToggleRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, Unit.serializer()) }
        }
        val error = result.exceptionOrNull() ?: return
        if (error !is SyncInterrupt) {
            // A successful answer without a data payload is accepted for calls that return nothing.
            if (error is ServerErrorException && error.message?.contains("ok=true \u0431\u0435\u0437 data") == true) {
                return
            }
            throw error
        }
        // The same request object is encoded again for the queue, so a retry carries the same key
        // and flag.
        offline.removePending("PATCH", "/api/family/modules", json.encodeToString(ModuleToggleRequest.serializer(), request))
    }

    suspend fun changeMemberRole(memberId: String, role: String): MemberRoleAck {
        val request = ChangeRoleRequest(role)
        return try {
            // The member id goes in the path and only the role goes in the body, so the queued
            // entry needs both the interpolated path and the encoded role.
            val path = "/api/family/members/$memberId"
            val httpRequest = Request.Builder()
                .url(api.buildUrl(path, emptyMap()))
                .method("PATCH", api.json.encodeToString(ChangeRoleRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, MemberRoleAck.serializer()) }
        } catch (_: SyncInterrupt) {
            offline.removePending("PATCH", "/api/family/members/$memberId", json.encodeToString(ChangeRoleRequest.serializer(), request))
            // This fallback echoes the arguments instead of defaults. For example,
            // changeMemberRole("m1", "admin") under an interrupt returns MemberRoleAck(memberId =
            // "m1", role = "admin") with no server reply.
            MemberRoleAck(memberId = memberId, role = role)
        }
    }

    suspend fun removeMember(memberId: String): MemberRemovedAck =
        try {
            val path = "/api/family/members/$memberId"
            // The DELETE carries no body; the member is identified only by the path.
            val httpRequest = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyMap()))
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            // As in acceptInvitation, processQueue runs inside the try, so an interrupt it raises
            // also leads to queueing and an empty MemberRemovedAck.
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, MemberRemovedAck.serializer()) }
                .also { offline.processQueue() }
        } catch (_: SyncInterrupt) {
            // The path rebuilt with the same memberId and a null body mirror the request sent
            // above.
            offline.removePending("DELETE", "/api/family/members/$memberId", null)
            MemberRemovedAck()
        }

    suspend fun joinByCode(inviteCode: String): JoinFamilyAck {
        // The invite code is sent in the body, and the encoded form of this same object becomes
        // the queue entry's body.
        val request = JoinByCodeRequest(inviteCode)
        return try {
            val path = "/api/family/join"
            val httpRequest = Request.Builder()
                .url(api.buildUrl(path, emptyMap()))
                .method("POST", api.json.encodeToString(JoinByCodeRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, JoinFamilyAck.serializer()) }
                .also { offline.processQueue() }
        } catch (_: SyncInterrupt) {
            offline.removePending("POST", "/api/family/join", json.encodeToString(JoinByCodeRequest.serializer(), request))
            // The empty ack holds no family data, so callers get nothing about the joined family
            // until the queued call is replayed.
            JoinFamilyAck()
        }
    }

    suspend fun leaveFamily(): LeaveFamilyAck =
        try {
            val path = "/api/family/leave"
            // This one empty map serves both as the query parameters for buildUrl and as the JSON
            // body, which encodes to {}.
            val emptyBody = emptyMap<String, String>()
            val httpRequest = Request.Builder()
                .url(api.buildUrl(path, emptyBody))
                .method("POST", api.json.encodeToString(MapSerializer(String.serializer(), String.serializer()), emptyBody).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, LeaveFamilyAck.serializer()) }
                .also { offline.processQueue() }
        } catch (_: SyncInterrupt) {
            // emptyBody is out of scope in the catch, so the literal {} is used; it equals the
            // text the empty map encodes to.
            offline.removePending("POST", "/api/family/leave", "{}")
            LeaveFamilyAck()
        }

    /**
     * The request carries the password and step-up code. Its encoded form is also what identifies
     * the pending entry queued on SyncInterrupt.
     */
    suspend fun clearFamilyData(confirmPhrase: String, password: String, stepUpCode: String): FamilyDataClearAck {
        // Named arguments tie each method parameter to its field whatever DataClearRequest's
        // declared order is.
        val request = DataClearRequest(password = password, stepUpCode = stepUpCode, confirmPhrase = confirmPhrase)
        return try {
            val path = "/api/family/data-clear"
            val httpRequest = Request.Builder()
                .url(api.buildUrl(path, emptyMap()))
                .method("POST", api.json.encodeToString(DataClearRequest.serializer(), request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = api.client.newCall(httpRequest).await()
            val code = response.code
            // processQueue runs only once the clear has decoded successfully, and any
            // SyncInterrupt it raises is handled by the catch below.
            withContext(Dispatchers.IO) { api.decodeResponse(response, code, path, FamilyDataClearAck.serializer()) }
                .also { offline.processQueue() }
        } catch (_: SyncInterrupt) {
            offline.removePending("POST", "/api/family/data-clear", json.encodeToString(DataClearRequest.serializer(), request))
            // The empty ack is returned while the request, secrets included, waits in the pending
            // entry.
            FamilyDataClearAck()
        }
    }
}
