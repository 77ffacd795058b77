/*
 * Forwards a family update request to the view model's repository, and any exception goes up to
 * the caller.
 */
package ui.settings

import ru.drabetra.klubochek.data.models.UpdateFamilyRequest

suspend fun updateFamilyAction(viewModel: SettingsViewModel, req: UpdateFamilyRequest) {
    viewModel.familyRepo.updateFamily(req)
}
