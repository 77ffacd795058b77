/*
 * Renders the right-aligned action row of the note dialog. The cancel button calls onCancel
 * directly. The save button's click handler is a NoteSaveAction built from the same shared form
 * states. The save label comes from SaveButtonLabel and depends on isEdit. The save button is
 * disabled while savingState is true, which NoteSaveAction sets when it starts a request.
 */
package app.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.CreateNoteRequest
import ru.drabetra.klubochek.data.models.UpdateNoteRequest

/**
 * Holds the form's MutableState objects, so the save action reads the same title, body and pin
 * values that the form fields write.
 */
internal class NoteDialogButtons(
    private val onCancel: () -> Unit,
    private val isEdit: Boolean,
    private val onUpdate: (UpdateNoteRequest, () -> Unit) -> Unit,
    private val onCreate: (CreateNoteRequest, () -> Unit) -> Unit,
    private val titleState: MutableState<String>,
    private val titleErrorState: MutableState<String?>,
    private val savingState: MutableState<Boolean>,
    private val bodyState: MutableState<String>,
    private val pinnedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onCancel) {
                    Text(text = "Отмена")
                }
                // A new NoteSaveAction is built on each recomposition. It holds only references to
                // the shared states, so every instance sees the current values.
                TextButton(
                    onClick = NoteSaveAction(
                        onDismiss = onCancel,
                        onUpdate = onUpdate,
                        onCreate = onCreate,
                        titleState = titleState,
                        titleErrorState = titleErrorState,
                        savingState = savingState,
                        bodyState = bodyState,
                        pinnedState = pinnedState,
                        isEdit = isEdit,
                    ),
                    // Disabled while a save request is in progress
                    enabled = !savingState.value,
                ) {
                    // The label composable is called with the button's RowScope as its receiver.
                    SaveButtonLabel(isEdit).invoke(this@TextButton)
                }
            }
        }
    }
}
