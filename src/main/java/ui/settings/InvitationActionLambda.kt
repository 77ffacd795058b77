/*
 * Maps an action code to one of three suspend blocks and launches it in the view model's scope
 * with the invitation id. The launch is fire-and-forget, so invoke returns before the block runs.
 */
package ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Invitation

private class InvitationActionLambda(
    private val viewModel: SettingsViewModel,
    private val invitation: Invitation,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        // Every code other than 0 and 1, including negative ones, selects the third block.
        when (action) {
            0 -> viewModel.viewModelScope.launch(block = AcceptInvitationAction(viewModel, invitation.id))
            1 -> viewModel.viewModelScope.launch(block = DeclineInvitationJob(viewModel, invitation.id))
            else -> viewModel.viewModelScope.launch(block = RevokeInvitationLambda(viewModel, invitation.id))
        }
    }
}
