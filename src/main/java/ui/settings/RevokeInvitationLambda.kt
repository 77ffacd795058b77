/*
 * Revokes one outgoing invitation through the family repository, wrapped in
 * CoroutineHelper.runCatchingSuspend. On success it removes every invitation with that id from the
 * family part of the UI state, logs the id and shows a message. On failure it shows the text
 * ErrorMapper gives for the error, with a fixed fallback.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper

import kotlinx.coroutines.CoroutineScope

class RevokeInvitationLambda(
    private val viewModel: SettingsViewModel,
    private val invitationId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineHelper.runCatchingSuspend {
            viewModel.familyRepo.revokeInvitation(invitationId)
        }.onSuccess {
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.run {
                this.copy(
                    family = this.family.copy(
                        outgoingInvitations = this.family.outgoingInvitations.filter { invitation -> invitation.id != invitationId },
                    ),
                )
            }
            viewModel.logger.i("invitation_revoked", mapOf("id" to invitationId))
            viewModel.showMessage("Приглашение отозвано")
        }.onFailure {
            viewModel.showMessage(
                ErrorMapper.userMessage(it, "Ресурс не найден"),
            )
        }
    }
}
