/*
 * Enables two-factor authentication, keeping the security tab marked as saving while the
 * confirmation coroutine runs inside CoroutineHelper.safeCall. On success it records 2FA as on,
 * logs the event, resyncs security for the current email and emits an event carrying the result.
 * On failure it clears the saving flag and shows the error mapped by ErrorMapper.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper
import ru.drabetra.klubochek.data.repo.TwoFactorEnabled

class EnableTwoFactorCoroutine(
    private val viewModel: SettingsViewModel,
    private val secret: String,
    private val code: String,
    private val password: String,
) {
    suspend fun run() {
        val state = viewModel.uiStateFlow
        state.value = state.value.copy(security = state.value.security.copy(saving = true))
        CoroutineHelper.safeCall { ConfirmTwoFactorCoroutine(viewModel, secret, code, password).run() }
            .onSuccess { result: TwoFactorEnabled ->
                val security = state.value.security.security
                // Only the count of backup codes is kept in state; for example, five returned
                // codes give backupCodesRemaining 5. The codes themselves leave only through the
                // emitted event.
                state.value = state.value.copy(
                    security = state.value.security.copy(
                        security = security.copy(
                            twoFactor = security.twoFactor.copy(
                                enabled = true,
                                backupCodesRemaining = result.backupCodes.size,
                            ),
                        ),
                        saving = false,
                    ),
                )
                viewModel.logger.logEvent("2fa_enabled", emptyMap())
                viewModel.syncSecurity(state.value.security.security.email.address, true)
                viewModel.events.emit(TwoFactorEnabledEvent(result))
            }.onFailure {
                state.value = state.value.copy(security = state.value.security.copy(saving = false))
                viewModel.showMessage(ErrorMapper.toMessage(it, "Ресурс не найден"))
            }
    }
}
