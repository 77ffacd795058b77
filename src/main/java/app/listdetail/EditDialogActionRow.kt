/*
 * Lays out the dialog's action row: a dismiss button and a save button, packed to the end with 4
 * dp between them. The save button runs a remembered save action built from the form, the save
 * callback and the dialog's state holders. It is disabled while savingState holds true, and its
 * label depends on isEditingFlag.
 */
package app.listdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.Scope

@Composable
fun EditDialogActionRow(
    onDismiss: () -> Unit,
    isNew: Boolean,
    listStore: ListForm,
    onSave: (ListForm, (Boolean) -> Unit) -> Unit,
    nameState: MutableState<String>,
    errorState: MutableState<String?>,
    savingState: MutableState<Boolean>,
    visibilityState: MutableState<*>,
    participantsState: MutableState<*>,
    selectedState: MutableState<*>,
    isEditingFlag: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = onDismiss, content = ListsDialogComposables.ListsDialogLambdaD)
        // The action is rebuilt only when isNew, listStore, onSave or onDismiss change. The state
        // holders are not keys, so the action keeps the holders it was first given until one of
        // those keys changes.
        val saveAction = remember(isNew, listStore, onSave, onDismiss) {
            SaveListAction(
                isNew,
                listStore,
                onSave,
                nameState,
                errorState,
                savingState,
                visibilityState,
                participantsState,
                selectedState,
                onDismiss,
            )
        }
        TextButton(onClick = { saveAction.invoke() }, enabled = !savingState.value) {
            SaveOrCreateLabel(isEditingFlag)
        }
    }
}

/** The list dialog's save handler under the name this row uses. */
typealias SaveListAction = ListSaveAction
