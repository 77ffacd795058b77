package ui.goals

/*
 * Names the goal flows and composables call within the package for helpers that stand elsewhere
 * under other names: run-catching, error text, the session user, and the lower-case composable
 * names of GoalEditDialog, GoalCard and ContextMenuOption.
 */

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.errors.ErrorMapper
import app.util.suspendRunCatching
import ru.drabetra.klubochek.data.models.CreateGoalRequest
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.UpdateGoalRequest
import ru.drabetra.klubochek.data.models.User

internal inline fun <T> execute(block: () -> T): Result<T> = suspendRunCatching(block)

internal fun Throwable.toMessage(gone: String, unavailable: String): String = ErrorMapper.toMessage(this, gone, unavailable)

/** The session user, which MeResponse keeps private. */
internal val MeResponse.user: User get() = requireUser()

@Composable
internal fun goalEditDialog(
    goal: Goal?,
    onDismiss: () -> Unit,
    onCreate: (CreateGoalRequest, () -> Unit) -> Unit,
    onUpdate: (UpdateGoalRequest, () -> Unit) -> Unit,
    busy: Boolean,
    me: MeResponse?,
) = GoalEditDialog(goal, onDismiss, onCreate, onUpdate, busy, me)

@Composable
internal fun goalCardContent(goal: Goal, onClick: () -> Unit, onLongClick: () -> Unit) =
    GoalCardContent(onLongClick, onClick, goal)()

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
    FilterChipLabel(filter).invoke(currentComposer, 0)
}
