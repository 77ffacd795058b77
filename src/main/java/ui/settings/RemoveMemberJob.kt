/*
 * Removes one family member by id through the view model's family repository.
 */
package ui.settings

class RemoveMemberJob(private val viewModel: SettingsViewModel, private val memberId: String) {
	suspend operator fun invoke() {
		viewModel.familyRepo.removeMember(memberId)
	}
}
