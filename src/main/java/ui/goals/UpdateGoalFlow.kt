/*
 * Sends a partial goal update and, on success, merges the same changes into the cached goals
 * rather than reloading them. It then re-emits the current content with refiltered lists, a
 * refreshed selection and a toast, logs the event and reports true. A failure shows a mapped error
 * and reports false, and the busy flag is cleared afterwards in both cases.
 */
package ui.goals

import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.UpdateGoalRequest

internal suspend fun updateGoalFlow(
    viewModel: GoalsViewModel,
    goalId: String,
    request: UpdateGoalRequest,
    onResult: (Boolean) -> Unit,
) {
    val result = execute { viewModel.repo.updateGoal(goalId, request) }
    result.onSuccess {
        // Each non-null request field overwrites the cached value and a null keeps the old one, so
        // this merge cannot clear a field. For example, a request with only title "Run" changes
        // just the title.
        val updated = viewModel.goals.map { goal ->
            if (goal.id != goalId) goal else goal.copy(
                title = request.title ?: goal.title,
                description = request.description ?: goal.description,
                target = request.target ?: goal.target,
                deadline = request.deadline ?: goal.deadline,
                status = request.status ?: goal.status,
                unit = request.unit ?: goal.unit,
                hiddenFrom = request.hiddenFrom ?: goal.hiddenFrom,
            )
        }
        viewModel.goals = updated
        // This is null when the cache holds no goal with this id.
        val selected = updated.firstOrNull { it.id == goalId }
        viewModel.currentContent()?.let { content ->
            viewModel.stateFlowHolder.value = SuccessResult(
                content.copy(
                    goals = viewModel.filterGoals(viewModel.goals, content.filter),
                    allGoals = viewModel.goals,
                    selectedGoal = content.selectedGoal?.let { current ->
                        if (current.id == goalId) selected ?: current else current
                    },
                    toast = "Цель обновлена",
                ),
            )
        }
        viewModel.logger.track("goal_updated", mapOf("goalId" to goalId))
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
    viewModel.busyHolder.value = false
}
