/*
 * Fetches the security state from the view model's security repository and returns it unchanged.
 */
package ui.settings

import ru.drabetra.klubochek.data.repo.SecurityState

internal class LoadSecurityStateSuspend(private val viewModel: SettingsViewModel) {
	suspend operator fun invoke(): SecurityState {
		return viewModel.securityRepo.getSecurityState()
	}
}
