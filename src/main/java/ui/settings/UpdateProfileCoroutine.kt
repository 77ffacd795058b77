/*
 * Builds a profile update from the form and returns the repository's result. A display name that
 * is blank after trimming is sent as null.
 */
package ui.settings

import ru.drabetra.klubochek.data.models.UpdateProfileRequest

internal suspend fun SettingsViewModel.updateProfileCoroutine(
    profileForm: AccountState
) =
    securityRepo.updateProfile(
        UpdateProfileRequest(
            displayName = profileForm.displayName.trim().takeIf { it.isNotEmpty() },
            avatarEmoji = profileForm.avatarEmoji
        )
    )
