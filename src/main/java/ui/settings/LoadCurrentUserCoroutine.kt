package ui.settings

/**
 * Suspend block run by [RequestAccountDeletionCoroutine].
 */
class LoadCurrentUserCoroutine(private val viewModel: SettingsViewModel) {
    /** Loads the delete-request status. */
    suspend operator fun invoke() = viewModel.securityRepo.getDeleteRequest()
}
