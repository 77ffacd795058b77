package ui.settings

internal class SendLoginCoroutine(
    private val viewModel: SettingsViewModel,
    private val login: String,
    private val password: String,
) {
    /**
     * Returns the result of subscriptionRepo.patch as is and leaves UI state untouched.
     */
    suspend operator fun invoke() = viewModel.subscriptionRepo.patch(login, password)
}
