/*
 * Draws the editor's bottom action row: back and delete icons when their handlers are given, a
 * flexible gap, then cancel and save. Form, error, picker and saving-flag values live in
 * MutableState holders shared with the caller, so handlers built here and the caller see the same
 * values.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.budget.FilterStateCallback

class EventEditFooter(
    val onBackClick: (() -> Unit)?,
    val isReadOnly: Boolean,
    val onDeleteClick: (() -> Unit)?,
    val onCancelClick: () -> Unit,
    val onSaveAction: (EventForm, Boolean) -> Unit,
    val formState: MutableState<EventForm>,
    val isNewEvent: Boolean,
    val errorState: MutableState<String?>,
    val pickerState: MutableState<DateTimePicker?>,
    val savingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        ) {
            // The back icon needs both a handler and an editable form.
            if (onBackClick != null && !isReadOnly) {
                IconButton(onClick = onBackClick, content = EventEditDialogSlots.backIcon)
            }
            // onDeleteClick only decides whether the icon appears. The click itself goes to a
            // callback built over pickerState, and it can show even when the form is read-only.
            if (onDeleteClick != null) {
                // The trailing argument selects the callback variant.
                val onDeleteRequest = remember { FilterStateCallback(pickerState, 26) }
                IconButton(onClick = onDeleteRequest, content = EventEditDialogSlots.deleteIcon)
            }
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = onCancelClick, content = EventEditDialogSlots.cancelLabel)
            // The save handler gets the saving and error holders, so it can read and set them
            // around onSaveAction.
            val onSave = remember(onSaveAction, formState, isNewEvent, errorState) {
                AccountFormSubmit(onSaveAction, isNewEvent, savingState, formState, errorState)
            }
            Button(
                onClick = onSave,
                enabled = !savingState.value && !formState.value.title.isBlank(),
                content = EventEditDialogSlots.saveLabel,
            )
        }
    }
}
