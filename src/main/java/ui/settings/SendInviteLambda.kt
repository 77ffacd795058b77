/*
 * Creates a family invite through the repository from the trimmed text and the given role.
 */
package ui.settings

import app.model2.Role2 as InviteRole
import ru.drabetra.klubochek.data.models.InviteRequest

suspend fun sendInviteLambda(viewModel: SettingsViewModel, text: String, role: InviteRole) =
    viewModel.familyRepo.createInvite(InviteRequest(text.trim().toString(), role))
