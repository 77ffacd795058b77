/*
 * Suspending callable that returns the notification repository's digest state, which may be null.
 */
package ui.settings

class LeaveFamilyAction(
    private val viewModel: SettingsViewModel,
) : suspend () -> DigestState? {
    override suspend fun invoke(): DigestState? {
        return viewModel.notificationRepo.fetchDigestState()
    }
}
