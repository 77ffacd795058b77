/*
 * Joins a family by invitation code, then refreshes the current user and writes busy and message
 * into the view model's state; a failed join stops before the refresh.
 */
package app.ui.family

import app.errors.ErrorMapper.toMessage
import app.util.safeCall
import kotlinx.coroutines.CoroutineScope

internal class AcceptInvitationAction(
    private val viewModel: CreateFamilyViewModel,
    private val code: String
) {
    suspend operator fun CoroutineScope.invoke() {
        val accepted = safeCall { JoinFamilyRequest(viewModel, code)() }
        accepted.exceptionOrNull()?.let { error ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                busy = false,
                message = toMessage(error, "Ресурс не найден")
            )
            return
        }
        // A failed refresh counts as false, so the offline notice replaces a cleared message.
        val attached = safeCall { LoadCurrentUserRequest(viewModel)() }.getOrDefault(false)
        viewModel._uiState.value = viewModel._uiState.value.copy(
            busy = false,
            message = if (attached) null else "Вступление применится при появлении сети"
        )
    }
}
