/*
 * Renders the edit form for an asset expense, binding each control to one field of the ExpenseForm
 * held in formState. Every change callback replaces the whole value with a copy that differs only
 * in that field, so the caller owns the state and receives each edit as a new ExpenseForm. The
 * callbacks read formState.value when they fire, not when they were composed, so successive edits
 * to different fields do not overwrite each other. A fuel section appears only when showReminder
 * is true, and errorMessage, when non-null, is shown last in error colour.
 */
package app.ui.assets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.scaffold.CategoryDropdown

@Composable
fun AssetExpenseEditContent(
    formState: MutableState<ExpenseForm>,
    categories: List<Pair<String, String>>,
    showReminder: Boolean,
    errorMessage: String?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Arguments are positional in the order the recurrence dropdown below names them: value,
        // change callback, label, options; categories therefore use the same pair shape as those
        // recurrence options.
        CategoryDropdown(
            formState.value.category,
            { formState.value = formState.value.copy(category = it) },
            "Категория",
            categories
        )
        OutlinedTextField(
            value = formState.value.title,
            onValueChange = { formState.value = formState.value.copy(title = it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Название") },
            singleLine = true
        )
        // The amount is kept as typed text; the Decimal keyboard type only picks the on-screen
        // keyboard and does not filter what is entered, so converting it to a number is left to
        // other code.
        OutlinedTextField(
            value = formState.value.amount,
            onValueChange = { formState.value = formState.value.copy(amount = it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Сумма") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
        dateField(
            formState.value.dueDate,
            { formState.value = formState.value.copy(dueDate = it) },
            "Срок оплаты"
        )
        // The empty string is the value for a one-time expense; the other entries store the codes
        // MONTHLY, QUARTERLY or YEARLY.
        CategoryDropdown(
            value = formState.value.recurrence,
            onValueChange = { formState.value = formState.value.copy(recurrence = it) },
            label = "Повтор",
            options = listOf("" to "Однократно", "MONTHLY" to "Ежемесячно", "QUARTERLY" to "Ежеквартально", "YEARLY" to "Ежегодно")
        )
        OutlinedTextField(
            value = formState.value.note,
            onValueChange = { formState.value = formState.value.copy(note = it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Примечание") },
            singleLine = true
        )
        // Hiding this section does not clear quantityLiters, fullTank or odometerKm, so values
        // entered earlier remain in formState.
        if (showReminder) {
            sectionLabel("Заправка")
            OutlinedTextField(
                value = formState.value.quantityLiters,
                onValueChange = { formState.value = formState.value.copy(quantityLiters = it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Количество") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true
            )
            // weight(1f) on the label gives it all the width left beside the Switch, so a long
            // label is ellipsized instead of pushing the switch off the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text("Полный бак", maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
                Switch(
                    checked = formState.value.fullTank,
                    onCheckedChange = { formState.value = formState.value.copy(fullTank = it) }
                )
            }
            // Unlike the decimal quantity field, mileage uses the Number keyboard.
            OutlinedTextField(
                value = formState.value.odometerKm,
                onValueChange = { formState.value = formState.value.copy(odometerKm = it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Пробег, км") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text("Напоминать о платеже", maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
            Switch(
                checked = formState.value.notifyEnabled,
                onCheckedChange = { formState.value = formState.value.copy(notifyEnabled = it) }
            )
        }
        // This caption is fixed text and is shown whether or not notifyEnabled is on.
        Text(
            text = "за 3 дня — взрослым семьи",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // A null errorMessage adds no row at all, so the form keeps its spacing without an empty
        // error line.
        errorMessage?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
