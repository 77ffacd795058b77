/*
 * Loads the family group and copies its outgoing and incoming invitations into the settings UI
 * state. The family loading flag is raised before the fetch and cleared on both success and
 * failure.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper

suspend fun FamilyInvitationsLoader(viewModel: SettingsViewModel){
    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(family = viewModel.uiStateFlow.value.family.copy(loading = true))
    CoroutineHelper.runSafely { FetchCoroutine(viewModel) }
        .onSuccess { family ->
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                family = viewModel.uiStateFlow.value.family.copy(
                    loading = false,
                    outgoingInvitations = family.outgoing,
                    incomingInvitations = family.incoming
                )
            )
        }
        .onFailure { error ->
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(family = viewModel.uiStateFlow.value.family.copy(loading = false))
            // On failure the invitation lists keep their previous values, and the error is
            // reported only through the view model's message channel.
            viewModel.showMessage(ErrorMapper.userMessage(error, "Ресурс не найден"))
        }
}
