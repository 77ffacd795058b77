/*
 * Renders the goals screen: it collects UI state and a busy flag from the view model, shows the
 * list through GoalsScreenContent inside the app scaffold, and layers dialogs on top, each driven
 * by its own nullable Goal state. A shared action-goal state opens GoalContextMenu. The menu's
 * choices pass the goal on to the progress, edit or delete dialog and clear the menu state in the
 * same click. Creating, editing and deleting are hidden from a member whose role in the active
 * family is CHILD. Helper composables supply the card, menu option rows, delete confirmation,
 * status filter chips and a pill-shaped status badge.
 */
package ui.goals

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.MeResponse
import app.model2.GoalStatus
import app.model2.Role2
import androidx.navigation.NavHostController as ListState
import app.format.SuccessResult
import app.ui.scaffold.klubochekScaffold
import app.ui.scaffold.KlubochekCard
import app.ui.progress.goalProgressDialog

/**
 * Each dialog below is shown only while its state holds a goal, and dismissing it sets the state
 * back to null. All these states live in remember, so they reset when the screen leaves
 * composition.
 */
@Composable
fun GoalsScreen(
    me: MeResponse,
    nav: ListState,
    viewModel: GoalsViewModel = viewModel(),
) {
    // The State holder itself is kept, not just its value, so it can be handed to the content
    // composable as uiState.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val busy by viewModel.busy.collectAsState()
    val snackbar = remember { SnackbarHostState() }

    var showCreate by remember { mutableStateOf(false) }
    var editGoal by remember { mutableStateOf<Goal?>(null) }
    var progressGoal by remember { mutableStateOf<Goal?>(null) }
    // Kept as a State object so the same holder can be passed to the content as dialogState; a
    // goal written there makes the context menu below appear.
    val actionGoalState = remember { mutableStateOf<Goal?>(null) }
    var actionGoal by actionGoalState
    var deleteGoal by remember { mutableStateOf<Goal?>(null) }

    // Members whose role is unknown are treated as adults.
    val isChild = remember(me) {
        val fam = me.activeFamily
        // The user's membership is found by id and recomputed only when me changes. With no active
        // family or no matching member, mem is null, its role is not CHILD, and isChild is false.
        val mem = fam?.members?.firstOrNull { it.user?.id == me.requireUser().id }
        mem?.role == Role2.CHILD
    }

    // A toast exists only when the state is a SuccessResult; any other state yields null and no
    // effect is started.
    val toast = (uiState as? SuccessResult<GoalsData>)?.data?.toast
    if (toast != null) {
        // Keyed on the text: showSnackbar suspends until the snackbar goes away, and only then is
        // the toast cleared. Clearing it drops this effect from composition, so the same text can
        // show again later.
        LaunchedEffect(toast) {
            snackbar.showSnackbar(toast)
            viewModel.clearToast()
        }
    }

    klubochekScaffold(
        title = "Цели",
        navController = nav,
        floatingActionButton = {
            if (!isChild) {
                FloatingActionButton(onClick = { showCreate = true }) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        },
    ) { padding ->
        GoalsScreenContent(
            snackbarHostState = snackbar,
            viewModel = viewModel,
            isChild = isChild,
            uiState = uiStateHolder,
            dialogState = actionGoalState,
        )(Modifier.padding(padding))
    }

    // isChild is checked again here, so a child never sees the create dialog even if showCreate
    // were set.
    if (showCreate && !isChild) {
        // goal = null selects create mode; onUpdate is a no-op because only onCreate applies to a
        // new goal.
        goalEditDialog(
            goal = null,
            onDismiss = { showCreate = false },
            onCreate = viewModel::createGoal,
            onUpdate = { _, _ -> },
            busy = busy,
            me = me,
        )
    }

    editGoal?.let { g ->
        if (!isChild) {
            // The reverse of the create call: onCreate is a no-op, and onUpdate forwards the
            // captured goal g with the new title and target.
            goalEditDialog(
                goal = g,
                onDismiss = { editGoal = null },
                onCreate = { _, _ -> },
                onUpdate = { title, target -> viewModel.updateGoal(g, title, target) },
                busy = busy,
                me = me,
            )
        }
    }

    // The dialog closes right after addProgress is called, without waiting for its result.
    progressGoal?.let { g ->
        goalProgressDialog(
            goal = g,
            onDismiss = { progressGoal = null },
            onSave = { amount, note ->
                viewModel.addProgress(g, amount, note)
                progressGoal = null
            },
            busy = busy,
        )
    }

    // Every option clears actionGoal as it acts, so the menu is gone when the dialog set in the
    // same click appears.
    actionGoal?.let { g ->
        GoalContextMenu(
            goal = g,
            isChild = isChild,
            onAddProgress = { progressGoal = g; actionGoal = null },
            onEdit = { editGoal = g; actionGoal = null },
            onMarkAchieved = { viewModel.markAchieved(g); actionGoal = null },
            onArchive = { viewModel.archive(g); actionGoal = null },
            onDelete = { deleteGoal = g; actionGoal = null },
            onDismiss = { actionGoal = null },
        )
    }

    deleteGoal?.let { g ->
        if (!isChild) {
            ConfirmDeleteDialog(
                message = g.title,
                onConfirm = { viewModel.deleteGoal(g); deleteGoal = null },
                onDismiss = { deleteGoal = null },
            )
        }
    }
}

@Composable
fun GoalCard(
    goal: Goal,
    isChild: Boolean,
    onAction: () -> Unit,
    onEdit: () -> Unit,
) {
    // A tap goes to onEdit and a long click goes to onAction.
    KlubochekCard {
        goalCardContent(goal = goal, onClick = onEdit, onLongClick = onAction)
    }
}

@Composable
fun GoalContextMenu(
    goal: Goal,
    isChild: Boolean,
    onAddProgress: () -> Unit,
    onEdit: () -> Unit,
    onMarkAchieved: () -> Unit,
    onArchive: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A tap outside and the close button both call onDismiss; the options themselves come from
    // goalContextMenuContent.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(goal.title) },
        text = {
            goalContextMenuContent(
                goal = goal,
                isChild = isChild,
                onAddProgress = onAddProgress,
                onEdit = onEdit,
                onMarkAchieved = onMarkAchieved,
                onArchive = onArchive,
                onDelete = onDelete,
            )
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Закрыть") }
        },
    )
}

@Composable
fun ContextMenuOption(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    // Icon and label share one color, so a caller can tint a whole option at once.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Icon(icon, contentDescription = null, tint = color)
        Spacer(Modifier.width(12.dp))
        Text(text, color = color)
    }
}

@Composable
fun ConfirmDeleteDialog(
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Cancel and an outside dismissal both call onDismiss, so only the confirm button deletes.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Удалить цель?") },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text("Удалить") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Отмена") }
        },
    )
}

@Composable
fun GoalFilterRow(
    filter: GoalStatusFilter,
    onSelect: (GoalStatusFilter) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One chip per enum constant, in declaration order. The chip equal to the current filter
        // shows as selected, and a click only reports its value through onSelect.
        GoalStatusFilter.values().forEach { value ->
            FilterChip(
                selected = filter == value,
                onClick = { onSelect(value) },
                label = { filterChipLabel(value) },
            )
        }
    }
}

@Composable
fun GoalStatusBadge(status: GoalStatus) {
    // The when covers all three statuses, each giving a label, a background color and a text
    // color.
    val (label, container, content) = when (status) {
        // Active uses primary at 12 percent alpha as a faint background under full-strength
        // primary text.
        GoalStatus.ACTIVE -> Triple(
            "Активная",
            MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
            MaterialTheme.colorScheme.primary,
        )
        GoalStatus.DONE -> Triple(
            "Достигнута",
            MaterialTheme.colorScheme.tertiaryContainer,
            MaterialTheme.colorScheme.onTertiaryContainer,
        )
        GoalStatus.ARCHIVED -> Triple(
            "В архиве",
            MaterialTheme.colorScheme.surfaceVariant,
            MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    // RoundedCornerShape(50) rounds each corner by 50 percent of the size, which gives a pill
    // shape.
    Surface(
        shape = RoundedCornerShape(50),
        color = container,
    ) {
        goalStatusBadgeContent(text = label, color = content)
    }
}
