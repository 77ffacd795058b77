package ui.goals

import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.GoalProgressRequest

/**
 * Sends one progress change of a goal whose new progress is already shown. On success the
 * server's update heads the goal's updates; on failure the goal comes back as [previous] and the
 * error shows as a toast. busyHolder must already be set by the caller; it is cleared here.
 */
internal class SubmitProgressCoroutine(
    private val viewModel: GoalsViewModel,
    private val goalId: String,
    private val amount: Double,
    private val note: String?,
    private val previous: Goal,
) {
    suspend operator fun invoke() {
        execute { viewModel.repo.addProgress(goalId, GoalProgressRequest(delta = amount, note = note)) }
            .onSuccess { update ->
                viewModel.goals.firstOrNull { it.id == goalId }?.let { shown ->
                    viewModel.replaceGoal(shown.copy(updates = listOf(update) + shown.updates))
                }
            }
            .onFailure { error ->
                viewModel.replaceGoal(previous)
                viewModel.showError(
                    error.toMessage(
                        gone = "Цель не найдена — возможно, удалена",
                        unavailable = "Модуль «Цели» выключен владельцем",
                    ),
                )
            }
        viewModel.busyHolder.value = false
    }
}
