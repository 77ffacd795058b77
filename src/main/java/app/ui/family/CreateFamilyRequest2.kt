/*
 * Forwards name and description to the view model's repository createFamily call.
 */
package app.ui.family

internal class CreateFamilyRequest2(
    private val viewModel: CreateFamilyViewModel,
    private val name: String,
    private val description: String
) {
    suspend operator fun invoke() = viewModel.repository.createFamily(name, description)
}
