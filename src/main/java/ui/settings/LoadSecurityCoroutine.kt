/*
 * Loads the security state into UI state. It sets a loading flag first and clears it on both
 * outcomes. On success it stores the state and passes its pin and two-factor flags to
 * applyPinSettings; on failure it shows a mapped message.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.repo.SecurityState

internal class LoadSecurityCoroutine(private val viewModel: SettingsViewModel) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val its = viewModel.uiState
		its.value = its.value.copy(security = its.value.security.copy(loading = true))
		val result = CoroutineHelper.runCatchingSuspend { LoadSecurityStateSuspend(viewModel)() }
		if (result.isSuccess) {
			val state: SecurityState = result.getOrThrow()
			val before = viewModel.uiState
			// Each update re-reads uiState.value, so changes made while the load was suspended are
			// kept.
			before.value = before.value.copy(security = before.value.security.copy(loading = false, security = state))
			viewModel.applyPinSettings(state.pin.enabled, state.twoFactor.enabled)
		}
		val error = result.exceptionOrNull()
		if (error != null) {
			val after = viewModel.uiState
			after.value = after.value.copy(security = after.value.security.copy(loading = false))
			viewModel.showMessage(ErrorMapper.userMessage(error, "Ресурс не найден"))
		}
	}
}
