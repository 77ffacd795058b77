/*
 * Fetches all goals and builds a fresh GoalsData from them, keeping the filter, the selection and
 * the toast from the previous state. On failure it keeps the old screen when one exists, and
 * otherwise replaces it with an error.
 */
package ui.goals

import app.format.ErrorResult
import app.format.SuccessResult
import app.model2.Role2

internal suspend fun loadGoalsFlow(
    viewModel: GoalsViewModel,
    state: GoalsData?,
) {
    val result = execute { viewModel.repo.getGoals() }
    result.onSuccess { goals ->
        viewModel.goals = goals
        // With no previous state, the filter starts at ACTIVE.
        val filter = state?.filter ?: GoalStatusFilter.ACTIVE
        // The selection is swapped for the freshly loaded goal with the same id, or kept as it was
        // if that id is no longer returned.
        val selected = state?.selectedGoal
            ?.let { current -> goals.firstOrNull { it.id == current.id } ?: current }
        val user = viewModel.currentUser()
        viewModel.stateFlowHolder.value = SuccessResult(
            GoalsData(
                goals = viewModel.filterGoals(goals, filter),
                allGoals = goals,
                filter = filter,
                selectedGoal = selected,
                myUserId = user?.user?.id.orEmpty(),
                myRole = user?.activeFamily?.members.orEmpty()
                    .firstOrNull { it.user?.id == user?.user?.id }?.role ?: Role2.ADULT,
                refreshing = false,
                toast = state?.toast,
            ),
        )
        viewModel.logger.logEvent("goals_refreshed", mapOf("count" to goals.size.toString()))
    }.onFailure { error ->
        val message = error.toMessage(
            gone = "Цель не найдена — возможно, удалена",
            unavailable = "Модуль «Цели» выключен владельцем",
        )
        // With a previous state, that state is kept, refreshing is cleared and the message is
        // shown as a toast; without one, an ErrorResult is emitted.
        viewModel.stateFlowHolder.value = state?.copy(refreshing = false, toast = message)
            ?.let(::SuccessResult) ?: ErrorResult(message)
    }
}
