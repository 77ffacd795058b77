/*
 * Immutable profile snapshot with display name, avatar emoji, family role, optional user and
 * password flag, plus pending deletion details and subscription choice, and loading and saving
 * flags.
 */
package ui.settings

import app.model2.FamilyRole

import ru.drabetra.klubochek.data.models.User
import ru.drabetra.klubochek.data.repo.SubscriptionChoice

data class ProfileState(
    val loading: Boolean,
    val displayName: String,
    val avatarEmoji: String,
    val role: FamilyRole,
    val user: User?,
    val hasPassword: Boolean,
    val pendingDelete: Boolean,
    val deleteScheduledFor: String?,
    val deleteRequests: List<ru.drabetra.klubochek.data.repo.DeleteRequest>,
    val deleteSubscriptionChoice: SubscriptionChoice?,
    val saving: Boolean,
)
