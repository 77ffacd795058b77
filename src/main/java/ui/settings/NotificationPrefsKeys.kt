/*
 * One notification setting changed by its key (the NotificationPrefs field of that name), for
 * NotificationToggleLambda's switch.
 */
package ui.settings

import ru.drabetra.klubochek.data.models.NotificationPrefs

/**
 * Maps a key to the NotificationPrefs field of the same name; keys must match exactly, case
 * included.
 */
object NotificationPrefsKeys {
    /**
     * Returns a copy with only the named field set to value; an unknown key, such as
     * "task_assigned" in lower case, returns prefs unchanged, so the switch changes nothing.
     */
    @JvmStatic
    fun with(prefs: NotificationPrefs, key: String, value: Boolean): NotificationPrefs = when (key) {
        "TASK_ASSIGNED" -> prefs.copy(TASK_ASSIGNED = value)
        "TASK_STATUS" -> prefs.copy(TASK_STATUS = value)
        "INVITATION_ACCEPTED" -> prefs.copy(INVITATION_ACCEPTED = value)
        "INVITATION_DECLINED" -> prefs.copy(INVITATION_DECLINED = value)
        "MEMBER_JOINED" -> prefs.copy(MEMBER_JOINED = value)
        "MEMBER_LEFT" -> prefs.copy(MEMBER_LEFT = value)
        "ROLE_CHANGED" -> prefs.copy(ROLE_CHANGED = value)
        "OWNERSHIP_TRANSFERRED" -> prefs.copy(OWNERSHIP_TRANSFERRED = value)
        "GOAL_PROGRESS" -> prefs.copy(GOAL_PROGRESS = value)
        "BUDGET_LIMIT" -> prefs.copy(BUDGET_LIMIT = value)
        "DEBT_UPDATED" -> prefs.copy(DEBT_UPDATED = value)
        "RP_AWARDED" -> prefs.copy(RP_AWARDED = value)
        "REWARD_REDEEMED" -> prefs.copy(REWARD_REDEEMED = value)
        "MENU_WEEK_INCOMPLETE" -> prefs.copy(MENU_WEEK_INCOMPLETE = value)
        else -> prefs
    }
}
