/*
 * Calls refreshSilently on the view model's user repository and returns its result.
 */
package app.ui.family

internal class LoadCurrentUserRequest(
    private val viewModel: CreateFamilyViewModel
) {
    suspend operator fun invoke() = viewModel.userRepository.refreshSilently()
}
