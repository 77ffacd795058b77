/*
 * Renders one lazy-list row by looking up the goal at the index and passing it to GoalCard with
 * two SelectGoalAction callbacks, modes 0 and 1, on the shared action state.
 */
package ui.goals

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ru.drabetra.klubochek.data.models.Goal

class GoalListItem(val goals: List<Goal>, val showActions: Boolean, val actionState: MutableState<*>) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override operator fun invoke(item: LazyItemScope, index: Int) {
        val goal = goals[index]

        // Keyed on goal, each action object is rebuilt only when that row's goal changes.
        val onFirstAction = remember(goal) { SelectGoalAction(goal, actionState, 0) } as () -> Unit
        val onSecondAction = remember(goal) { SelectGoalAction(goal, actionState, 1) } as () -> Unit
        GoalCard(goal, showActions, onFirstAction, onSecondAction)
  }
}
