/*
 * Builds a task's context menu as a scrolling column: an optional edit entry, one move entry for
 * each status other than the task's own, then template and delete entries. Every action is a
 * constructor callback, so the menu keeps no state of its own and each click only reports the
 * choice upward, with onMove receiving the chosen target status.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.Bookmark
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.TaskStatus
import ru.drabetra.klubochek.data.models.Task

/**
 * The values are fixed per instance, so a changed task or changed flags need a new instance.
 */
class TaskContextMenuContent(
    private val canEdit: Boolean,
    private val onEdit: () -> Unit,
    private val onCreateTemplate: () -> Unit,
    private val templateEnabled: Boolean,
    private val onDelete: () -> Unit,
    private val task: Task,
    private val onMove: (TaskStatus) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Height is capped at 420 dp, and longer content scrolls instead of growing the menu.
        Column(
            modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Without edit rights, the edit entry and its divider are both skipped, so the list
            // starts at the move heading.
            if (canEdit) {
                ContextMenuOption(
                    icon = Icons.Default.Edit,
                    label = "Изменить",
                    onClick = onEdit
                )
                HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
            }
            Text(
                text = "Переместить в:",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            )

            val targets = TaskStatus.entries.filterNot { it == task.status }
            for (status in targets) {
                // There is no else branch, so a new TaskStatus entry must get a label here or this
                // when stops compiling.
                val label = when (status) {
                    TaskStatus.TODO -> "Ожидают"
                    TaskStatus.IN_PROGRESS -> "В работе"
                    TaskStatus.DONE -> "Готово"
                }

                // Keyed on onMove and status, so the click lambda is reused across recompositions
                // until either of them changes.
                val onMoveClick = remember(onMove, status) { { onMove(status) } }

                ContextMenuOption(
                    label = label,
                    icon = Icons.AutoMirrored.Filled.ArrowForward,
                    onClick = onMoveClick
                )
            }

            HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
            // Always listed, with its enabled state taken from templateEnabled.
            ContextMenuOption(
                icon = Icons.Outlined.Bookmark,
                label = "Создать шаблон",
                onClick = onCreateTemplate,
                enabled = templateEnabled
            )

            ContextMenuOption(
                icon = Icons.Default.Delete,
                label = "Удалить",
                color = MaterialTheme.colorScheme.error,
                onClick = onDelete
            )
        }
    }
}
