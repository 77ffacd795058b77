/*
 * Passes a goal update to the repository, leaving state, busy flag and callbacks untouched.
 */
package ui.goals

import ru.drabetra.klubochek.data.models.UpdateGoalRequest

internal suspend fun updateGoalSilentContinuation(
    viewModel: GoalsViewModel,
    goalId: String,
    request: UpdateGoalRequest,
) {
    viewModel.repo.updateFromDialog(goalId, request)
}
