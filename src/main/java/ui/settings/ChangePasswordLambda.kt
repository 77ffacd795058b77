/*
 * Changes the account password through the view model's security repository and updates the
 * security section of the shared settings state around the call. The saving flag is raised before
 * the request and cleared in both outcomes, and a message is shown to the user either way.
 */
package ui.settings

import app.errors.ErrorMapper

import ru.drabetra.klubochek.data.models.PasswordChangedAck

internal class ChangePasswordLambda(
    private val viewModel: SettingsViewModel,
    private val oldPassword: String,
    private val newPassword: String,
    private val repeatedPassword: String,
) {
    suspend operator fun invoke() {
        val state = viewModel.state
        // Saving is set before the request starts so the flag stays true for the whole call; each
        // result branch below resets it to false.
        state.value = state.value.copy(security = state.value.security.copy(saving = true))
        runAction {
            viewModel.securityRepo.changePassword(oldPassword, newPassword, repeatedPassword)
        }.onSuccess { _: PasswordChangedAck ->
            state.value = state.value.copy(
                security = state.value.security.copy(
                    saving = false,
                    security = state.value.security.security.copy(hasPassword = true),
                ),
            )
            viewModel.logger.logEvent("password_changed", emptyMap())
            viewModel.showMessage("Пароль изменён")
        }.onFailure {
            state.value = state.value.copy(security = state.value.security.copy(saving = false))
            // The failure is turned into a user message by ErrorMapper, which is also passed the
            // given text.
            viewModel.showMessage(ErrorMapper.mapError(it, "Ресурс не найден"))
        }
    }
}
