/*
 * Sends only the request's email to securityRepo.updateEmail and returns its result.
 */
package ui.settings

class ReloadSecurityCoroutine(
    private val viewModel: SettingsViewModel,
    private val request: UpdateEmailRequest,
) {
    suspend fun run() = viewModel.securityRepo.updateEmail(request.email)
}
