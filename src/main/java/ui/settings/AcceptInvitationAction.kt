/*
 * Runs the accept request for one invitation through CoroutineHelper.runSafely and applies the
 * outcome to the settings view model. On success it filters that id out of the incoming
 * invitations in state, logs the event, shows a toast and refreshes the session. On failure it
 * shows the error mapped with a not-found message.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper
import kotlinx.coroutines.CoroutineScope

class AcceptInvitationAction(
    private val viewModel: SettingsViewModel,
    private val invitationId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineHelper.runSafely(AcceptInvitationRequest(viewModel, invitationId)).onSuccess { ack ->
            // Drop the accepted invitation from the incoming list
            viewModel.state.value = viewModel.state.value.copy(
                family = viewModel.state.value.family.copy(
                    incomingInvitations = viewModel.state.value.family.incomingInvitations
                        .filter { invitation -> invitation.id != invitationId },
                ),
            )
            viewModel.logger.logEvent(event = "invitation_accepted", params = mapOf("id" to invitationId))
            // When ack.joined is false, the toast says the user was already a member rather than
            // newly joined.
            viewModel.showToast(if (ack.joined) "Вы присоединились к семье" else "Вы уже участник этой семьи")
            // The joined family is now the active one: the tab reads it from the session.
            viewModel.session.refresh()
        }.onFailure { error ->
            viewModel.showMessage(ErrorMapper.toMessage(original = error, notFoundMessage = "Ресурс не найден"))
        }
    }
}
