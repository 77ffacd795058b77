/*
 * Calls the view model's repository leaveFamily with no arguments.
 */
package app.ui.family

internal class LeaveFamilyRequest(
    private val viewModel: CreateFamilyViewModel,
    private val code: String
) {
    suspend operator fun invoke() = viewModel.repository.leaveFamily()
}
