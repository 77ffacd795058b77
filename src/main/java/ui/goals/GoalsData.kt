package ui.goals

import app.model2.Role2
import ru.drabetra.klubochek.data.models.Goal

/**
 * What the goals screen shows: the goals the filter lets through, all loaded goals, the filter,
 * the goal picked in a dialog, who the user is and their role, and the toast to show once.
 */
data class GoalsData(
    val goals: List<Goal>,
    val allGoals: List<Goal>,
    val filter: GoalStatusFilter,
    val selectedGoal: Goal?,
    val myUserId: String,
    val myRole: Role2,
    val refreshing: Boolean,
    val toast: String?,
)
