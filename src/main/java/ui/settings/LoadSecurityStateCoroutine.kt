package ui.settings

/**
 * Suspend block run by [RequestAccountDeletionCoroutine].
 */
class LoadSecurityStateCoroutine(private val viewModel: SettingsViewModel) {
    /** Loads the security state. */
    suspend operator fun invoke() = viewModel.securityRepo.getSecurityState()
}
