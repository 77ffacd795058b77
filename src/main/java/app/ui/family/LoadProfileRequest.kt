/*
 * Makes the same refreshSilently call on the user repository as LoadCurrentUserRequest.
 */
package app.ui.family

internal class LoadProfileRequest(
    private val viewModel: CreateFamilyViewModel
) {
    suspend operator fun invoke() = viewModel.userRepository.refreshSilently()
}
