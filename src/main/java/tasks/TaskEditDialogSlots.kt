package tasks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The task editor's assignee menu label for "no assignee", as the assignee dropdown names it. */
object TaskEditDialogSlots {
    val noneItemText: @Composable () -> Unit = { Text("Без исполнителя") }
}
