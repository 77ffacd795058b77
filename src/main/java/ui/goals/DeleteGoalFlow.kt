/*
 * Deletes a goal through the repository and, on success, drops it from the cached list, re-emits
 * the current content with refiltered goals and a toast, logs the event and reports true; a
 * failure shows a mapped error and reports false.
 */
package ui.goals

import app.format.SuccessResult

internal suspend fun deleteGoalFlow(
    viewModel: GoalsViewModel,
    goalId: String,
    onResult: (Boolean) -> Unit,
) {
    val result = execute { viewModel.repo.deleteGoal(goalId) }
    result.onSuccess {
        // If no goal has this id, the list is left unchanged.
        viewModel.goals = viewModel.goals.filterNot { it.id == goalId }
        viewModel.currentContent()?.let { content ->
            viewModel.stateFlowHolder.value = SuccessResult(
                content.copy(
                    goals = viewModel.filterGoals(viewModel.goals, content.filter),
                    allGoals = viewModel.goals,
                    selectedGoal = content.selectedGoal.takeUnless { it?.id == goalId },
                    toast = "Цель удалена",
                ),
            )
        }
        viewModel.logger.track("goal_deleted", mapOf("goalId" to goalId))
        onResult(true)
    }.onFailure { error ->
        viewModel.showError(
            error.toMessage(
                gone = "Цель не найдена — возможно, удалена",
                unavailable = "Модуль «Цели» выключен владельцем",
            ),
        )
        onResult(false)
    }
}
