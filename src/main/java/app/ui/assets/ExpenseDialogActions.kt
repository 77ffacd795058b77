/*
 * Draws the bottom action row of an expense dialog: a cancel button that calls onDismiss, and a
 * save button that passes the current draft to onSave. The save button reads the shared draftState
 * and isSaving holders on every recomposition. It is disabled while a save is running or while the
 * draft title is blank.
 */
package app.ui.assets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ExpenseDialogActions(
    val onDismiss: () -> Unit,
    val onSave: (ExpenseForm) -> Unit,
    val draftState: MutableState<ExpenseForm>,
    val isSaving: MutableState<Boolean>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        ) {
            TextButton(onClick = onDismiss) { Text("Отмена") }
            // The remember keys are the callback and the state holder, not the draft value. The
            // lambda stays the same across draft edits, yet it reads draftState.value only at
            // click time, so it always saves the latest draft.
            val save: () -> Unit = remember(onSave, draftState) {
                { onSave(draftState.value) }
            }
            TextButton(
                enabled = !isSaving.value && draftState.value.title.isNotBlank(),
                onClick = save,
            ) {
                Text(if (isSaving.value) "…" else "Сохранить")
            }
        }
    }
}
