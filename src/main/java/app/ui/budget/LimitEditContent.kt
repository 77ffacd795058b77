/*
 * Edits a budget-limit draft through a category dropdown and a limit field that opens a decimal
 * keyboard, with an optional error line. Neither control keeps its own state: each reports a
 * changed copy of the draft through onChange. The caller owns the draft and must pass the updated
 * one back before an edit appears.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.scaffold.CategoryDropdown

@Composable
internal fun androidx.compose.foundation.layout.ColumnScope.LimitEditContent(
    draft: EditDraft,
    onChange: (EditDraft) -> Unit,
    isCategoryLocked: Boolean,
    errorText: String?
) {
    // A category missing from the defaults is put in front of them
    val categoryOptions = remember(draft.category) {
        val base = CategoryLists.expenseCategories
        // A blank category keeps the defaults as they are, so no empty entry is added. A draft
        // category of "Pets" that is not among the defaults yields ["Pets", followed by the
        // defaults].
        if (draft.category.isBlank() || base.contains(draft.category)) base
        else listOf(draft.category) + base
    }
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CategoryDropdown.Dropdown(
            selected = draft.category,
            onSelect = { onChange(draft.copy(category = it)) },
            label = "Категория расходов",
            options = categoryOptions,
            enabled = !isCategoryLocked
        )
        OutlinedTextField(
            value = draft.limitInput,
            onValueChange = { onChange(draft.copy(limitInput = it)) },
            label = { Text("Лимит") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth()
        )
        // The error text is shown only when errorText is non-null. With null, the column holds
        // only the two inputs.
        if (errorText != null) {
            Text(errorText, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}
