package ui.goals

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.drabetra.klubochek.data.models.Goal

/**
 * Each call composes one goal card for the given index, with two remembered callbacks bound to
 * that goal.
 */
class GoalListItem(val goals: List<Goal>, val showActions: Boolean, val actionState: MutableState<*>) : (LazyItemScope, Int, Composer, Int) -> Unit {
  override operator fun invoke(item: LazyItemScope, index: Int, modifier: Composer, bit: Int) {
    var bit = bit
    // 0b100 means the item scope changed and 0b010 means unchanged; bits the caller already set
    // are kept as they are.
    if (bit and 0b110 == 0b0) bit = bit or (if (modifier.changed(item)) 0b100 else 0b010)
    if (bit and 0b110000 == 0b0) bit = bit or (if (modifier.changed(index)) 0b100000 else 0b010000)

    // The body is skipped only if the scope and index bits both say unchanged, bit 0 is clear, and
    // the composer allows skipping.
    when (bit and 0b1001_0011 == 0b1001_0010 && modifier.skipping) {
      true -> modifier.skipToGroupEnd()
      false -> {
        if (isTraceInProgress()) {
          traceEventStart(-632812321, bit, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
        }

        // An index outside goals throws here.
        val goal = goals[index]
        modifier.startReplaceGroup(key = 948691816)
        modifier.startReplaceGroup(key = 1416092972)
        val changedInstance = modifier.changedInstance(goal)
        var firstAction = modifier.rememberedValue()

        // Both callbacks are rebuilt only when the goal instance changes, so goalCard receives the
        // same objects across recompositions; they differ only in the last argument.
        if (changedInstance || firstAction === Composer.Empty) {
          firstAction = SelectGoalAction(goal, actionState, 0)
          modifier.updateRememberedValue(firstAction)
        }

        val onFirstAction = firstAction as () -> Unit
        modifier.endReplaceGroup()

        modifier.startReplaceGroup(key = 1416095340)
        val changedInstance2 = modifier.changedInstance(goal)
        var secondAction = modifier.rememberedValue()

        if (changedInstance2 || secondAction === Composer.Empty) {
          secondAction = SelectGoalAction(goal, actionState, 1)
          modifier.updateRememberedValue(secondAction)
        }

        val onSecondAction = secondAction as () -> Unit
        modifier.endReplaceGroup()
        goalCard(goal, showActions, onFirstAction, onSecondAction, modifier, 0)
        modifier.endReplaceGroup()

        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
}
