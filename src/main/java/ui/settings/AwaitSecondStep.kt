/*
 * Loads messenger availability from the view model's notification repository.
 */
package ui.settings

class AwaitSecondStep(
    val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke(): List<ServiceAvailability> = viewModel.notificationRepo.fetchMessengers()
}
