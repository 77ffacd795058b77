/*
 * Suspends while the view model's logs repository refreshes.
 */
package ui.settings

class RefreshJob(
  private val logsViewModel: SettingsViewModel2,
) {
  suspend operator fun invoke() {
    logsViewModel.logsRepo.refresh()
  }
}
