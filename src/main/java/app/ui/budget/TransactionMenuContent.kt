/*
 * Fills a transaction's dropdown menu with delete, repeat and edit-or-view items. Each item first
 * sets expanded to false to close the menu. It then either calls onDelete or raises a caller-owned
 * flag, showRepeatMenuState or showEditState, for other code to act on. The menu keeps no state of
 * its own beyond these shared MutableState objects.
 */
package app.ui.budget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ColumnScope.TransactionMenuContent(
    onDelete: () -> Unit,
    canEdit: Boolean,
    canDelete: Boolean,
    expanded: MutableState<Boolean>,
    showRepeatMenuState: MutableState<Boolean>,
    showEditState: MutableState<Boolean>,
) {
    // Delete appears whatever the values of canEdit and canDelete. The menu closes before the
    // callback runs.
    DropdownMenuItem(
        text = { Text("Удалить") },
        onClick = {
            expanded.value = false
            onDelete()
        },
        modifier = androidx.compose.ui.Modifier,
        leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) },
        trailingIcon = null,
        interactionSource = null,
    )
    // The repeat item appears only for a record of a recurring series (canDelete).
    if (canDelete) {
        DropdownMenuItem(
            text = { Text("Повторять") },
            onClick = {
                expanded.value = false
                showRepeatMenuState.value = true
            },
            modifier = androidx.compose.ui.Modifier,
            leadingIcon = { Icon(Icons.Default.Refresh, contentDescription = null) },
            trailingIcon = null,
            interactionSource = null,
        )
    }
    // canEdit only switches the label between editing and viewing; a click sets showEditState in
    // both cases.
    DropdownMenuItem(
        text = { Text(if (canEdit) "Изменить" else "Просмотреть") },
        onClick = {
            expanded.value = false
            showEditState.value = true
        },
        modifier = androidx.compose.ui.Modifier,
        leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
        trailingIcon = null,
        interactionSource = null,
    )
}
