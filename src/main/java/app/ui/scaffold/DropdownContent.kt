/*
 * Builds the body of an exposed dropdown box: a read-only outlined field that anchors the menu,
 * and the menu itself. One expandedState is shared by the trailing icon, the dismiss action and
 * the menu items, so all of them read and change the same open flag, which the caller owns.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Typing is ignored because onValueChange is empty, so the shown value changes only when the
 * caller updates it. The menu is capped at 320 dp high. The dismiss action is remembered without
 * keys, so it keeps the first expandedState it was given.
 */
fun DropdownContent(
    enabled: Boolean,
    value: String,
    label: String,
    expandedState: MutableState<Boolean>,
    options: ArrayList<String>,
    onOptionSelected: (String) -> Unit,
    selectedOption: String,
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    OutlinedTextField(
        value = value,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled),
        enabled = enabled,
        readOnly = true,
        label = LabelContent(label),
        trailingIcon = SlotContent(expandedState),
        singleLine = true,
    )

    ExposedDropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = remember { StateToggleAction(expandedState) },
        modifier = Modifier.heightIn(max = 320.dp),
        shape = RoundedCornerShape(16.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 3.dp,
        shadowElevation = 6.dp,
        content = MenuContentLambda(options, onOptionSelected, expandedState, selectedOption),
    )
}
