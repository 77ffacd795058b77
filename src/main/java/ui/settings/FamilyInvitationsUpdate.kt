/*
 * Fetches family invitations and, on success, stores the outgoing and incoming lists in the family
 * section of settings state and clears its loading flag.
 */
package ui.settings

import app.util.suspendRunCatching

internal suspend fun SettingsViewModel.loadFamilyInvitations() {
    suspendRunCatching {
        familyRepo.fetchInvitations()
    }.onSuccess { invitations ->
        _state.value = _state.value.copy(
            family = _state.value.family.copy(
                loading = false,
                outgoingInvitations = invitations.outgoing,
                incomingInvitations = invitations.incoming,
            ),
        )
    }
}
