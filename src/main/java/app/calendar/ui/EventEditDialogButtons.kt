/*
 * Lays out a full-width, right-aligned column of text buttons for an event edit dialog. A confirm
 * button built from onConfirm and visibleState is always shown first. Delete and cancel buttons
 * appear only while editing. A last button, also always shown, gets a handler built from
 * visibleState alone. Each handler is remembered, so recomposition reuses it until its key
 * changes.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.budget.DismissAndInvokeAction
import app.ui.budget.FilterStateCallback

@Composable
fun EventEditDialogButtons(
    onConfirm: () -> Unit,
    isEditing: Boolean,
    isReadOnly: Boolean,
    onDelete: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    visibleState: MutableState<Boolean>
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Keyed on onConfirm so that a new lambda from the caller yields a new handler instead of
        // one that keeps calling the old callback.
        val confirmHandler = remember(onConfirm) { DismissAndInvokeAction(onConfirm, visibleState) }
        TextButton(onClick = confirmHandler, content = {
            with(SaveButtonLabel) { invoke() }
        })
        // Delete needs three things: editing, not read-only, and a non-null onDelete. If any one
        // fails, no delete button is shown.
        if (isEditing) {
            if (!isReadOnly) {
                when (onDelete) {
                    null -> {}
                    else -> {
                        val deleteHandler =
                            remember(onDelete) { DismissAndInvokeAction(onDelete, visibleState) }
                        TextButton(
                            onClick = deleteHandler,
                            content = ComposableSingletons.SLOT_G
                        )
                    }
                }
            }
        }
        // Cancel ignores isReadOnly, so a read-only event being edited still gets this button when
        // onCancel is non-null.
        if (isEditing) {
            onCancel?.let { action ->
                val cancelHandler = remember(action) {
                    DismissAndInvokeAction(action, visibleState)
                }
                TextButton(onClick = cancelHandler, content = ComposableSingletons.SLOT_H)
            }
        }
        // With no keys, this handler keeps the visibleState from the first composition even if a
        // different state object is passed later.
        val dismissAction = remember { FilterStateCallback(visibleState) }
        TextButton(onClick = dismissAction, content = ComposableSingletons.SLOT_I)
    }
}
