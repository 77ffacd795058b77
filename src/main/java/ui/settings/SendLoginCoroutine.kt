package ui.settings

internal class SendLoginCoroutine(
    private val viewModel: SettingsViewModel,
    private val login: String,
    private val password: String,
) {
    /**
     * Changes the login, confirmed by the password; returns the server's answer as is and leaves UI
     * state untouched.
     */
    suspend operator fun invoke() = viewModel.accountRepo.changeUsername(login, password, "")
}
