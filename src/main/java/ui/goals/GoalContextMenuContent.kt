/*
 * Builds the vertical context menu for one goal: a progress option always comes first, and a child
 * goal stops there. Other goals get more options. A status option appears only for active or done
 * goals. An edit option follows. An archive option switches its icon and label for archived goals.
 * A delete option comes last, drawn in the theme's error colour. The public composable maps its
 * arguments onto the private class and invokes it at once. Each option only forwards its click to
 * the callback it was given.
 */
package ui.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material.icons.outlined.Savings
import androidx.compose.material.icons.outlined.Unarchive
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.model2.GoalStatus
import ru.drabetra.klubochek.data.models.Goal

/**
 * When showActions is true, only the add-progress option is drawn. The wrapper below fills
 * showActions with its isChild argument.
 */
private class GoalContextMenuContent(
    private val onAddProgress: () -> Unit,
    private val showActions: Boolean,
    private val goal: Goal,
    private val onStatusChange: () -> Unit,
    private val onEdit: () -> Unit,
    private val onArchive: () -> Unit,
    private val onDelete: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            contextMenuOption(
                icon = Icons.Outlined.Savings,
                label = "Добавить прогресс",
                onClick = onAddProgress,
            )
            // All the options below are shown only when showActions is false.
            if (!showActions) {
                // An ACTIVE goal gets "mark achieved" and a DONE goal gets "return to active".
                // Both call onStatusChange. An ARCHIVED goal gets neither of them.
                if (goal.status == GoalStatus.ACTIVE) {
                    contextMenuOption(
                        icon = Icons.Outlined.EmojiEvents,
                        label = "Отметить достигнутой",
                        onClick = onStatusChange,
                    )
                }
                if (goal.status == GoalStatus.DONE) {
                    contextMenuOption(
                        icon = Icons.Outlined.Unarchive,
                        label = "Вернуть в активные",
                        onClick = onStatusChange,
                    )
                }
                contextMenuOption(
                    icon = Icons.Outlined.Edit,
                    label = "Изменить",
                    onClick = onEdit,
                )
                // This one option both archives and restores. For an ARCHIVED goal it shows
                // Unarchive with "Активировать", and for any other status Archive with "В архив".
                // Both cases call onArchive.
                contextMenuOption(
                    icon = if (goal.status == GoalStatus.ARCHIVED) Icons.Outlined.Unarchive else Icons.Outlined.Archive,
                    label = if (goal.status == GoalStatus.ARCHIVED) "Активировать" else "В архив",
                    onClick = onArchive,
                )
                contextMenuOption(
                    icon = Icons.Outlined.Delete,
                    label = "Удалить",
                    onClick = onDelete,
                    color = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}

/** The menu body as GoalContextMenu calls it; the status option marks achieved or reopens. */
@Composable
internal fun goalContextMenuContent(
    goal: Goal,
    isChild: Boolean,
    onAddProgress: () -> Unit,
    onEdit: () -> Unit,
    onMarkAchieved: () -> Unit,
    onArchive: () -> Unit,
    onDelete: () -> Unit,
) = GoalContextMenuContent(onAddProgress, isChild, goal, onMarkAchieved, onEdit, onArchive, onDelete)()
