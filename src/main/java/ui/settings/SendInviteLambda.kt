package ui.settings

import invite.InviteRole
import ru.drabetra.klubochek.data.models.InviteRequest

/**
 * The invite text is trimmed before sending. The role is passed unchanged and the repository
 * result is returned as is.
 */
suspend fun sendInviteLambda(viewModel: SettingsViewModel, text: String, role: InviteRole): Any? =
    viewModel.familyRepo.createInvite(InviteRequest(text.trim().toString(), role))
