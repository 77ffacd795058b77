/*
 * Saves a goal edit through the repository, then mirrors it into the view model's cached goals and
 * its shown state. On success it patches the cached goal, sets a toast and reports true to onDone.
 * On failure it shows a mapped error message and reports false. Either way it clears busyHolder,
 * which the goal branch of GoalActionRouter sets before launching it.
 */
package ui.goals

import app.errors.ErrorMapper
import app.format.SuccessResult
import app.util.runSuspendCatching
import ru.drabetra.klubochek.data.models.UpdateGoalRequest

internal class UpdateGoalAction(
    private val viewModel: GoalsViewModel,
    private val goalId: String,
    private val request: UpdateGoalRequest,
    private val onDone: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        runSuspendCatching {
            viewModel.repo.updateFromDialog(goalId, request)
        }
            .onSuccess {
                val goals = viewModel.goals.map { goal ->
                    if (goal.id == goalId) {
                        // title and hiddenFrom keep their old values when the request leaves them
                        // null. description, target, deadline and unit are copied as sent, so null
                        // clears them; for example, a description of "Run daily" becomes null.
                        goal.copy(
                            title = request.title ?: goal.title,
                            description = request.description,
                            target = request.target,
                            deadline = request.deadline,
                            unit = request.unit,
                            hiddenFrom = request.hiddenFrom ?: goal.hiddenFrom,
                        )
                    } else {
                        goal
                    }
                }
                viewModel.goals = goals
                val selected = goals.find { it.id == goalId }

                // If the state is not a SuccessResult, for example still LoadingState, only the
                // cache changes and no toast appears. selectedGoal is swapped only when it is the
                // edited goal.
                viewModel.currentContent()?.let { content ->
                    viewModel.stateFlowHolder.value = SuccessResult(
                        content.copy(
                            goals = GoalsViewModel.filterGoals(goals, content.filter),
                            allGoals = goals,
                            selectedGoal = content.selectedGoal?.let { current ->
                                if (current.id == goalId && selected != null) selected else current
                            },
                            refreshing = false,
                            toast = "Цель обновлена",
                        ),
                    )
                }
                viewModel.logger.info("goal_updated", mapOf("goalId" to goalId))
                onDone(true)
            }
            .onFailure { error ->
                viewModel.showError(
                    ErrorMapper.message(
                        error,
                        notFound = "Цель не найдена — возможно, удалена",
                        forbidden = "Модуль «Цели» выключен владельцем",
                    ),
                )
                // showError also does nothing before the first successful load, so the failure
                // then reaches only onDone(false).
                onDone(false)
            }
        // This runs after onDone, so an update started inside onDone still sees busy as true and
        // is dropped.
        viewModel.busyHolder.value = false
    }
}
