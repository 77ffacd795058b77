/*
 * Sends the invitation code to the repository's joinByCode call.
 */
package app.ui.family

internal class JoinFamilyRequest(
    private val viewModel: CreateFamilyViewModel,
    private val code: String
) {
    suspend operator fun invoke() = viewModel.repository.joinByCode(code)
}
