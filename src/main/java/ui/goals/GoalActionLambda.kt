/*
 * Wraps one action on a single goal as a no-argument function. Invoking it starts a status toggle
 * or the removal through GoalsViewModel, then sets dialogState to null. The toggles go through the
 * busy-checked updateGoal, while the removal starts its own coroutine.
 */
package ui.goals

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.collections.CallbackLambda
import app.di.TaggedLambda
import app.model2.GoalStatus
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.UpdateGoalRequest

// kind: 0 toggles archiving, 1 toggles completion, anything else deletes the goal.
private class GoalActionLambda(
    private val goal: Goal,
    private val viewModel: GoalsViewModel,
    private val dialogState: MutableState<Goal?>,
    private val kind: Int,
) : Function0<Unit> {
    /**
     * Builds the removal action, because kind 2 falls to the else branch.
     */
    constructor(viewModel: GoalsViewModel, goal: Goal, dialogState: MutableState<Goal?>) :
        this(goal, viewModel, dialogState, kind = 2)

    override fun invoke() {
        when (kind) {
            1 -> {
                // The two-argument updateGoal returns at once while busyHolder is true, so the
                // toggle is dropped but dialogState is still cleared below.
                viewModel.updateGoal(
                    goal.id,
                    UpdateGoalRequest(status = if (goal.status == GoalStatus.DONE) GoalStatus.ACTIVE else GoalStatus.DONE),
                    CallbackLambda(viewModel, 13),
                )
                dialogState.value = null
            }
            0 -> {
                // For example, an ARCHIVED goal is sent as ACTIVE, and an ACTIVE or DONE goal is
                // sent as ARCHIVED.
                viewModel.updateGoal(
                    goal.id,
                    UpdateGoalRequest(status = if (goal.status == GoalStatus.ARCHIVED) GoalStatus.ACTIVE else GoalStatus.ARCHIVED),
                    TaggedLambda(0),
                )
                dialogState.value = null
            }
            else -> {
                // This does not check busyHolder, and launch does not wait, so dialogState is
                // cleared before the coroutine finishes.
                viewModel.viewModelScope.launch { LoginButtonContent(viewModel, goal.id, TaggedLambda(0)).invoke() }
                dialogState.value = null
            }
        }
    }
}
