/*
 * Suspend function object that captures the current password and both emails, then passes them to
 * the view model's securityRepo.changeEmail and returns its result untyped.
 */
package ui.settings

private class SuspendRequestLambda(
    private val viewModel: SettingsViewModel,
    private val currentPassword: String,
    private val newEmail: String,
    private val currentEmail: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        viewModel.securityRepo.changeEmail(currentPassword, newEmail, currentEmail)
}
