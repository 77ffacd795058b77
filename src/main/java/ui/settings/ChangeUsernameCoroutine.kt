/*
 * Changes the account's username through the repository and keeps the settings UI state in step
 * with it. The security section's saving flag is set before the call and cleared on both success
 * and failure. On success it also logs an event and shows a confirmation message. On failure it
 * shows a mapped error message instead.
 */
package ui.settings

import app.errors.ErrorMapper
import kotlin.coroutines.cancellation.CancellationException

internal class ChangeUsernameCoroutine(
    private val viewModel: SettingsViewModel,
    private val currentLogin: String,
    private val newLogin: String,
    private val password: String,
) {
    suspend operator fun invoke() {
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.let {
            it.copy(security = it.security.copy(saving = true))
        }
        runCatching { viewModel.accountRepo.changeUsername(currentLogin, newLogin, password) }
            .onSuccess { ack ->
                val user = viewModel.uiStateFlow.value.profile.user
                // The login in the profile is replaced only when a user is loaded and the
                // acknowledged username is non-blank; otherwise the old login stays on screen.
                if (user != null && ack.username.isNotBlank()) {
                    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.let { st ->
                        st.copy(profile = st.profile.copy(user = user.copy(login = ack.username)))
                    }
                }
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.let {
                    it.copy(security = it.security.copy(saving = false))
                }
                viewModel.logger.i("username_changed", emptyMap())
                viewModel.showMessage("Логин изменён")
            }
            .onFailure { throwable ->
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.let {
                    it.copy(security = it.security.copy(saving = false))
                }
                // Saving is cleared before this rethrow, so a cancelled change does not leave the
                // screen stuck in its saving state, and cancellation propagates instead of
                // producing an error message.
                if (throwable is CancellationException) throw throwable
                viewModel.showMessage(ErrorMapper.messageFor(throwable, "Ресурс не найден"))
            }
    }
}
