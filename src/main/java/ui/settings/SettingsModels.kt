/*
 * Small value types the settings code names and nothing declares.
 */
package ui.settings

import app.model2.Role2

/** The profile form that updateProfileCoroutine sends. */
data class AccountState(
    val displayName: String = "",
    val avatarEmoji: String? = null,
)

/** The family actions SettingsViewModel.send takes. */
data class RemoveMember(val memberId: String)
data class UpdateMemberRole(val memberId: String, val role: Role2)
