/*
 * Passes each collected session state value to the view model's applySnapshot.
 */
package ui.settings

class InvitationsFlowCollector(private val viewModel: SettingsViewModel) {
	suspend fun collectFlow() {
		viewModel.session.state.collect { s ->
			viewModel.applySnapshot(s)
		}
	}
}
