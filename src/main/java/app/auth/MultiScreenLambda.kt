/*
 * Stores a numeric kind and two untyped values; when invoked, it casts those values to the types
 * that kind needs and emits the matching Compose UI. The branches draw username suggestion chips,
 * a two-option debt direction selector, edit and delete buttons, an invite card, an edit/delete
 * dropdown, or a task edit icon. The caller must pair each kind with the right first and second
 * values, because a mismatch throws a ClassCastException during composition. Changes go back out
 * only through the callbacks, view models or MutableState holders passed in.
 */
package app.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import app.dashboard.InviteCard
import app.model2.DebtDirection
import app.ui.budget.DebtForm
import app.ui.tasks.TasksViewModel
import ru.drabetra.klubochek.data.models.Task

/**
 * Composable content for several screens; [kind] selects which content [invoke] renders.
 */
class MultiScreenLambda : @Composable (Any) -> Unit {
    /**
     * Picks the branch in invoke: 0 to 4 have their own branches, and every other value falls
     * through to the task edit button.
     */
    val kind: Int

    val first: Any?

    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    @Composable
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val s = first as RegistrationState
                val viewModel = second as AuthViewModel
                // Draws one chip per suggestion. Chips are disabled while the state reports
                // loading, and a click passes the chosen name to the view model.
                s.suggestions.forEach { suggestion ->
                    androidx.compose.material3.AssistChip(
                        onClick = { viewModel.applySuggestedUsername(suggestion) },
                        label = { Text(suggestion, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        enabled = !s.loading,
                    )
                }
            }
            1 -> {
                val d = first as DebtForm
                // Neither button changes the form. Each one passes a copy with the new direction
                // to this callback, so the caller owns the form state.
                val onFormChange = second as (DebtForm) -> Unit
                // The parameter is cast to the segmented row scope because SegmentedButton can
                // only be called inside that scope.
                with(p1 as SingleChoiceSegmentedButtonRowScope) {
                    // itemShape(0, 2) and itemShape(1, 2) give the first and last positions of a
                    // two-item row.
                    SegmentedButton(
                        selected = d.direction == DebtDirection.OWED_TO_US,
                        onClick = { onFormChange(d.copy(direction = DebtDirection.OWED_TO_US)) },
                        shape = SegmentedButtonDefaults.itemShape(0, 2),
                        label = { Text("Нам должны") },
                        icon = {},
                    )
                    SegmentedButton(
                        selected = d.direction == DebtDirection.WE_OWE,
                        onClick = { onFormChange(d.copy(direction = DebtDirection.WE_OWE)) },
                        shape = SegmentedButtonDefaults.itemShape(1, 2),
                        label = { Text("Мы должны") },
                        icon = {},
                    )
                }
            }
            2 -> {
                // This branch only sets the flag to true; nothing here clears it.
                val editing = second as MutableState<Boolean>
                TextButton(onClick = { editing.value = true }) { Text("Изменить") }
                // first is cast to a no-argument callback and used directly as the delete handler.
                TextButton(onClick = first as () -> Unit) {
                    Text("Удалить", color = MaterialTheme.colorScheme.error)
                }
            }
            3 -> {
                InviteCard(onInviteClick = first as () -> Unit, onDismiss = second as () -> Unit)
            }
            4 -> {
                val menuExpanded = first as MutableState<Boolean>
                val deleteRequested = second as MutableState<Boolean>
                // Both items close the menu. They differ only in the value written to
                // deleteRequested: false for edit and true for delete.
                DropdownMenuItem(
                    text = { Text("Редактировать") },
                    onClick = { menuExpanded.value = false; deleteRequested.value = false },
                )
                DropdownMenuItem(
                    text = { Text("Удалить", color = MaterialTheme.colorScheme.error) },
                    onClick = { menuExpanded.value = false; deleteRequested.value = true },
                )
            }
            else -> {
                val viewModel = first as TasksViewModel
                // task may be null. In that case the button is disabled, and its handler would
                // pass null and false to setEditTask.
                val task = second as Task?
                IconButton(
                    onClick = { viewModel.setEditTask(task, task != null) },
                    enabled = task != null,
                ) {
                    Icon(Icons.Default.Edit, contentDescription = "Редактировать")
                }
            }
        }
    }
}
