package app.ui.scaffold

// Shared screen states and a read-only dropdown, under the names the screens call: the object
// CategoryDropdown holds the loading, error and empty states, the functions CategoryDropdown draw
// a dropdown of options; LoadingView, ErrorView and EmptyView are the same states as functions.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object CategoryDropdown {
    @Composable
    fun Dropdown(
        selected: String,
        onSelect: (String) -> Unit,
        label: String,
        options: List<String>,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
    ) = CategoryDropdown(selected, onSelect, label, options, modifier, enabled)

    @Composable
    fun LoadingIndicator(modifier: Modifier = Modifier) = app.ui.scaffold.LoadingIndicator(modifier)

    @Composable
    fun Loading(modifier: Modifier = Modifier) {
        Box(modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /** The error text and a retry button. */
    @Composable
    fun ErrorState(error: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
        Column(
            modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(error, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
            TextButton(onClick = onRetry) { Text("Повторить") }
        }
    }

    /** A title and, below it, a hint. */
    @Composable
    fun EmptyState(title: String, description: String? = null, modifier: Modifier = Modifier) {
        Column(
            modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            if (description != null) {
                Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            }
        }
    }
}

@Composable
fun LoadingView(modifier: Modifier = Modifier) = CategoryDropdown.Loading(modifier)

@Composable
fun ErrorView(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) = CategoryDropdown.ErrorState(message, onRetry, modifier)

@Composable
fun EmptyView(title: String, hint: String, modifier: Modifier = Modifier) = CategoryDropdown.EmptyState(title, hint, modifier)

/** A read-only dropdown over (value, label) options; the field shows the selected value's label. */
@JvmName("CategoryDropdownOfPairs")
@Composable
fun CategoryDropdown(selected: String, onSelect: (String) -> Unit, label: String, options: List<Pair<String, String>>) =
    DropdownField(selected, onSelect, label, options, Modifier, true)

/** The same dropdown over plain options, each its own label. */
@Composable
fun CategoryDropdown(
    selected: String,
    onSelect: (String) -> Unit,
    label: String,
    options: List<String>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = DropdownField(selected, onSelect, label, options.map { it to it }, modifier, enabled)

@JvmName("CategoryDropdownById")
@Composable
fun CategoryDropdown(selectedId: String, onSelected: (String) -> Unit, label: String, items: Iterable<Pair<String, String>>, modifier: Modifier = Modifier) =
    DropdownField(selectedId, onSelected, label, items.toList(), modifier, true)

@JvmName("CategoryDropdownByValue")
@Composable
fun CategoryDropdown(value: String, onValueChange: (String) -> Unit, label: String, options: List<Pair<String, String>>, modifier: Modifier = Modifier) =
    DropdownField(value, onValueChange, label, options, modifier, true)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DropdownField(
    selected: String,
    onSelect: (String) -> Unit,
    label: String,
    options: List<Pair<String, String>>,
    modifier: Modifier,
    enabled: Boolean,
) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { if (enabled) expanded = it }, modifier = modifier) {
        OutlinedTextField(
            value = options.firstOrNull { it.first == selected }?.second ?: selected,
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            singleLine = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled),
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { (value, text) ->
                DropdownMenuItem(text = { Text(text) }, onClick = { onSelect(value); expanded = false })
            }
        }
    }
}

/** A spinner in the middle of the free space. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = CategoryDropdown.Loading(modifier)

/** [message] with a button that calls [onRetry]. */
@Composable
fun ErrorMessage(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) =
    CategoryDropdown.ErrorState(message, onRetry, modifier)
