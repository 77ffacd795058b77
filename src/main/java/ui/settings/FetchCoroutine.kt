/*
 * Fetches the family group through the view model's family repository.
 */
package ui.settings

suspend fun FetchCoroutine(viewModel: SettingsViewModel): FamilyGroup {
    return viewModel.familyRepo.fetchFamily()
}
