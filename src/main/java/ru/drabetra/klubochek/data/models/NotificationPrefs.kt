/*
 * Holds one on/off switch per notification category, encoded with kotlinx serialization.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to true, so a category missing from decoded input stays enabled. The
 * property names serve as serialized keys, so input keys must match this exact upper-case
 * spelling.
 */
@Serializable
data class NotificationPrefs(
    val TASK_ASSIGNED: Boolean = true,
    val TASK_STATUS: Boolean = true,
    val INVITATION_ACCEPTED: Boolean = true,
    val INVITATION_DECLINED: Boolean = true,
    val MEMBER_JOINED: Boolean = true,
    val MEMBER_LEFT: Boolean = true,
    val ROLE_CHANGED: Boolean = true,
    val OWNERSHIP_TRANSFERRED: Boolean = true,
    val GOAL_PROGRESS: Boolean = true,
    val BUDGET_LIMIT: Boolean = true,
    val DEBT_UPDATED: Boolean = true,
    val RP_AWARDED: Boolean = true,
    val REWARD_REDEEMED: Boolean = true,
    val MENU_WEEK_INCOMPLETE: Boolean = true,
)
