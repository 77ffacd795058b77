/*
 * Small Compose form fields shared by the investment dialogs: a single-line text field with an
 * optional error state and hint, a money field that filters what is typed, a filter chip, a
 * read-only dropdown that maps stored values to shown labels, and two plain text styles. The
 * caller owns every value and gets each change through its callback; the only state a field keeps
 * is the dropdown's open flag.
 */
package investments

// The small form fields the investment dialogs use: text, money, chip, dropdown, muted and error text.

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    showError: Boolean = false,
    supportingText: String? = null,
) {
    // The supporting slot is left null when no hint is given, so no supporting line is drawn under
    // the field.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        isError = showError,
        supportingText = supportingText?.let { { Text(it) } },
        singleLine = true,
    )
}

/** A money field: digits and one decimal separator. */
@Composable
internal fun AppMoneyField(value: String, onValueChange: (String) -> Unit, label: String) {
    // Every character except digits, comma and period is dropped before the caller sees the text,
    // so typing "1 200,50р" reports "1200,50".
    OutlinedTextField(
        value = value,
        onValueChange = { raw -> onValueChange(raw.filter { it.isDigit() || it == ',' || it == '.' }) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
    )
}

@Composable
internal fun AppFilterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) }, modifier = Modifier.padding(end = 8.dp))
}

/** A dropdown over (label, value) options; shows the label of the selected value. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppDropdownField(value: String, onValueChange: (String) -> Unit, label: String, options: List<Pair<String, String>>) {
    // The open flag is kept across recompositions, but it starts closed again whenever the field
    // re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        // Shows the label paired with the current value; with options [("Рубль", "RUB")], the
        // value "RUB" shows "Рубль", while a value with no matching pair, such as "XYZ", is shown
        // as it is.
        OutlinedTextField(
            value = options.firstOrNull { it.second == value }?.first ?: value,
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
        )
        // Dismissing the menu closes it. Picking an item also closes it and reports that option's
        // value, not its label.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { (text, option) ->
                DropdownMenuItem(text = { Text(text) }, onClick = { onValueChange(option); expanded = false })
            }
        }
    }
}

/**
 * Both overloads take a List and erase to the same JVM signature, so this one needs its own JVM
 * name; it uses each string as both label and value.
 */
@JvmName("AppDropdownFieldOfValues")
@Composable
internal fun AppDropdownField(value: String, onValueChange: (String) -> Unit, label: String, options: List<String>) =
    AppDropdownField(value, onValueChange, label, options.map { it to it })

@Composable
internal fun MutedText(text: String) {
    // Limited to one line with an ellipsis, so long text is cut rather than wrapped.
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
}

@Composable
internal fun ErrorText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
}
