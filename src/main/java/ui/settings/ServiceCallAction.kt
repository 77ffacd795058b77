/*
 * Suspending callable that asks the notification repository to fetch notifications, returning
 * nothing.
 */
package ui.settings

class ServiceCallAction(
    private val viewModel: SettingsViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.notificationRepo.fetchNotifications()
    }
}
