/*
 * The small job classes the settings helpers call by these names and nothing declares; each runs
 * one repository call (or the helper of this package that makes it).
 */
package ui.settings

import app.util.runSuspendCatching
import ru.drabetra.klubochek.data.models.AcceptInvitationAck
import ru.drabetra.klubochek.data.models.TransferAck
import ru.drabetra.klubochek.data.models.UpdateFamilyRequest
import ru.drabetra.klubochek.data.repo.MessengerDto

/** PATCH /api/family (UpdateFamilyCoroutine's call). */
class UpdateFamilyCallCoroutine(private val viewModel: SettingsViewModel, private val request: UpdateFamilyRequest) {
    suspend operator fun invoke() = updateFamilyAction(viewModel, request)
}

/** DELETE /api/me/delete: withdraws the account's pending deletion. */
class RevokeDeleteRequestCoroutine(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() = viewModel.securityRepo.cancelAccountDeletion()
}

/** POST /api/family/transfer. */
class TransferOwnershipRequest(private val viewModel: SettingsViewModel, private val newOwner: String) : suspend () -> TransferAck {
    override suspend fun invoke(): TransferAck = viewModel.familyRepo.transferOwnership(newOwner)
}

/** POST /api/family/invitations/accept. */
class AcceptInvitationRequest(private val viewModel: SettingsViewModel, private val invitationId: String) : suspend () -> AcceptInvitationAck {
    override suspend fun invoke(): AcceptInvitationAck = viewModel.familyRepo.acceptInvitation(invitationId)
}

/** Links ([enabled]) or unlinks a messenger and reads the list again (ConnectMessengerJob). */
class MessengerToggleJob(
    private val unused: Any?,
    private val platform: String,
    private val bindingId: String,
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) : suspend () -> List<MessengerDto> {
    override suspend fun invoke(): List<MessengerDto> = ConnectMessengerJob(viewModel, enabled, platform, bindingId)()
}

/** POST /api/me/digest: sends the digest now. */
class RequestDeleteCoroutine(private val viewModel: SettingsViewModel) {
    suspend fun run() = viewModel.requestDeleteCoroutine()
}

/** POST /api/me/security/2fa/enable: the app's [code] with the password or the step-up code ([secret]). */
class ConfirmTwoFactorCoroutine(
    private val viewModel: SettingsViewModel,
    private val secret: String,
    private val code: String,
    private val password: String,
) {
    suspend fun run() = viewModel.securityRepo.enableTwoFactor(code, password, secret)
}

/** POST /api/me/security/pin: sets the PIN, confirmed by the password or the e-mailed code. */
class PinSetupJob(
    private val viewModel: SettingsViewModel,
    private val pin: String,
    private val password: String?,
    private val code: String?,
    private val unused: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val state = viewModel.uiStateFlow
        state.value = state.value.copy(security = state.value.security.copy(saving = true))
        runSuspendCatching { viewModel.securityRepo.setupPin(pin, password.orEmpty(), code.orEmpty()) }
            .onSuccess {
                val security = state.value.security.security
                state.value = state.value.copy(
                    security = state.value.security.copy(saving = false, security = security.copy(pin = security.pin.copy(enabled = true))),
                )
                viewModel.logger.logEvent("pin_set")
                viewModel.applyPinSettings(true, security.twoFactor.enabled)
                viewModel.showMessage("PIN установлен")
            }
            .onFailure { e ->
                state.value = state.value.copy(security = state.value.security.copy(saving = false))
                viewModel.showMessage(viewModel.errorMessage(e))
            }
    }
}

/** Switches the PIN off (SettingsViewModel.disablePinCoroutine), launched as a coroutine block. */
class DisablePinCoroutine(
    private val viewModel: SettingsViewModel,
    private val password: String?,
    private val code: String?,
    private val unused: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.disablePinCoroutine(password.orEmpty(), code.orEmpty())
}
