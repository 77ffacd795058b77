package ui.settings

import api.ApiResult
import api.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector
import app.model2.FamilyRole

/**
 * Kind 0 expects a Boolean logs toggle, and any other kind expects an ApiResult; a wrong type
 * makes the cast throw.
 */
class ReferralFlowCollector(private val viewModel: SettingsViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val logsEnabled = (value as Boolean)
                val stateFlow = viewModel.uiStateFlow
                val current = stateFlow.value
                val currentAbout = viewModel.uiStateFlow.value.about
                val versionName = currentAbout.versionName
                val backendUrl = currentAbout.backendUrl
                // Version and backend URL are carried over, so only the logs flag changes, and the
                // logger follows the same value.
                val about = AboutState(logsEnabled, versionName, backendUrl)
                stateFlow.value = current.copy(about = about)
                viewModel.logger.enabled = logsEnabled
            }
            else -> {
                val result = (value as ApiResult)
                // Results that are not ApiSuccess leave the state unchanged.
                if (result is ApiSuccess) {
                    val me = result.me
                    val familyMembers = me.activeFamily?.members
                    // The user's role is looked up among active family members; with no family or
                    // no matching member, it defaults to ADULT.
                    val member = (familyMembers ?: emptyList()).firstOrNull { it.user?.userId == me.user.userId }
                    val role = member?.role ?: FamilyRole.ADULT
                    val canAccess = role.canAccess()
                    val stateFlow = viewModel.uiStateFlow
                    val current = stateFlow.value
                    val isChild = role == FamilyRole.CHILD || role == FamilyRole.AUTISM_PROFILE
                    val currentProfile = stateFlow.value.profile
                    val emoji = me.user.avatarEmoji
                    // fall back to the default avatar when none is set
                    val avatar = if (emoji.isBlank()) "\ud83d\udd25" else emoji
                    val profile = currentProfile.copy(loading = false, displayName = me.user.displayName, avatarEmoji = avatar, role = role, user = me.user)
                    val currentFamily = stateFlow.value.family
                    val members = me.activeFamily?.members ?: emptyList()
                    // canManage and canAccess both come from role.canAccess(), so they always
                    // match.
                    val canManage = role.canAccess()
                    val isOwner = role == FamilyRole.OWNER
                    // A single assignment updates profile, family and role flags together.
                    stateFlow.value = current.copy(
                        profile = profile,
                        family = currentFamily.copy(family = me.activeFamily, members = members, incomingInvitations = me.incomingInvitations, canManage = canManage, isOwner = isOwner),
                        myRole = role,
                        isChild = isChild,
                    )
                }
            }
        }
    }
}
