/*
 * Shows the editable fields of an investment event, all bound to one shared EventForm state. Every
 * field writes through a copy of the whole form, so each edit replaces the state value and
 * triggers recomposition. Any other composable reading the same state sees the change, such as the
 * Save button's enabled check. Values stay raw strings here, and nothing is parsed or validated.
 * The caller supplies the amount label, whether the quantity field is shown, and an optional error
 * line.
 */
package investments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.model2.InvestmentEventType
import app.ui.scaffold.CategoryDropdown
import ru.drabetra.klubochek.data.models.Investment

/**
 * operationType supplies the quantity field's label, and investment supplies its placeholder.
 * label is used only for the amount field.
 */
@Composable
internal fun EventFormFields(
    formState: MutableState<EventForm>,
    showQuantity: Boolean,
    label: String,
    operationType: InvestmentEventType,
    investment: Investment,
    errorText: String?,
) {
    // Fields stack full-width with 12dp between them.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Options pair each enum constant's name with its display label, so the form's type string
        // holds a constant name, for example InvestmentEventType.X.name.
        CategoryDropdown(
            selectedId = formState.value.type,
            onSelected = { value -> formState.value = formState.value.copy(type = value) },
            label = "Тип операции",
            items = InvestmentEventType.values().map { type -> type.name to type.label() },
        )
        // The decimal keyboard is only a hint; pasted or typed text is stored as entered, without
        // filtering.
        OutlinedTextField(
            value = formState.value.amount,
            onValueChange = { value -> formState.value = formState.value.copy(amount = value) },
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // When hidden, the quantity field's earlier value stays in the form, because nothing
        // clears quantityDelta.
        if (showQuantity) {
            // The placeholder shows the investment's unit label until the user types a value.
            OutlinedTextField(
                value = formState.value.quantityDelta,
                onValueChange = { value -> formState.value = formState.value.copy(quantityDelta = value) },
                label = { Text(operationType.label()) },
                placeholder = { Text(investment.unitLabel) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Modifier is passed positionally as the fifth argument, after the named label.
        DateField(
            value = formState.value.occurredAt,
            onValueChange = { value -> formState.value = formState.value.copy(occurredAt = value) },
            label = "Дата операции",
            Modifier,
        )
        // The note is optional; it is not part of any enabled check in the action rows.
        OutlinedTextField(
            value = formState.value.note,
            onValueChange = { value -> formState.value = formState.value.copy(note = value) },
            label = { Text("Заметка") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // A null errorText draws nothing, and any text appears in the theme's error colour below
        // the fields.
        errorText?.let { text ->
            Text(
                text = text,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
