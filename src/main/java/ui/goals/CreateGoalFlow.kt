/*
 * Asks the repository to create a goal, then on success appends it to the cached list, republishes
 * the current content with refiltered goals and a toast, logs the event and calls back with true;
 * on failure shows a mapped error and calls back with false.
 */
package ui.goals

import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.CreateGoalRequest

internal suspend fun createGoalFlow(
    viewModel: GoalsViewModel,
    request: CreateGoalRequest,
    onResult: (Boolean) -> Unit,
) {
    val result = execute { viewModel.repo.createGoal(request) }
    result.onSuccess { goal ->
        viewModel.goals = viewModel.goals + goal
        // If no content is shown at the moment, the cache still grows but no new state is emitted.
        viewModel.currentContent()?.let { content ->
            viewModel.stateFlowHolder.value = SuccessResult(
                content.copy(
                    goals = viewModel.filterGoals(viewModel.goals, content.filter),
                    allGoals = viewModel.goals,
                    toast = "Цель создана",
                ),
            )
        }
        viewModel.logger.track("goal_created", mapOf("goalId" to goal.id))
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
    // This runs after both branches, so the busy flag is cleared on success and on failure.
    viewModel.busyHolder.value = false
}
