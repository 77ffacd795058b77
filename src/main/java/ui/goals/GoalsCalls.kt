/*
 * Gives the goals screen lower-case composable entry points. Each one forwards its arguments to
 * the matching capitalised composable, changing the order where the target expects another one.
 */
package ui.goals

/*
 * The lower-case composable names the goals screen calls for GoalEditDialog, GoalCardContent,
 * ContextMenuOption and FilterChipLabel.
 */

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import ru.drabetra.klubochek.data.models.CreateGoalRequest
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.UpdateGoalRequest

/**
 * Passes every argument through unchanged and in the same order.
 */
@Composable
internal fun goalEditDialog(
    goal: Goal?,
    onDismiss: () -> Unit,
    onCreate: (CreateGoalRequest, () -> Unit) -> Unit,
    onUpdate: (UpdateGoalRequest, () -> Unit) -> Unit,
    busy: Boolean,
    me: MeResponse?,
) = GoalEditDialog(goal, onDismiss, onCreate, onUpdate, busy, me)

/**
 * GoalCardContent takes its callbacks in reverse order, long press first, and then the goal; its
 * result is invoked at once to draw the card.
 */
@Composable
internal fun goalCardContent(goal: Goal, onClick: () -> Unit, onLongClick: () -> Unit) =
    GoalCardContent(onLongClick, onClick, goal)()

/**
 * The default color is read from the theme at the call site.
 */
@Composable
internal fun contextMenuOption(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    color: Color = MaterialTheme.colorScheme.onSurface,
) = ContextMenuOption(icon, label, onClick, color)

/** A filter chip's text, FilterChipLabel drawn in place. */
@Composable
internal fun filterChipLabel(filter: GoalStatusFilter) {
    // The label object is invoked directly with the current composer and a zero changed mask.
    FilterChipLabel(filter).invoke(currentComposer, 0)
}
