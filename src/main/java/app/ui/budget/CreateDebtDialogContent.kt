/*
 * Renders the debt-creation dialog's fields as a stateless form. Each edit builds a new DebtForm
 * from the current state with copy and passes it to onChange, so the caller must store that value
 * and pass it back as state for the input to appear. The direction toggle, name, amount, note and
 * optional due date each map to one form field. Nothing is validated here: any message the caller
 * supplies in errorMessage is shown at the bottom.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.model2.DebtDirection
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Содержимое диалога создания долга.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.CreateDebtDialogContent(
    state: DebtForm,
    onChange: (DebtForm) -> Unit,
    errorMessage: String?,
) {
    // spacedBy puts 8dp between all children, so no field needs its own padding.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // --- Роль ---
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // itemShape(0, 2) gives the first of two segments its outer-edge rounding. Only one
            // segment can show as selected, because both compare against the single direction
            // value.
            SegmentedButton(
                selected = state.direction == DebtDirection.WE_OWE,
                onClick = { onChange(state.copy(direction = DebtDirection.WE_OWE)) },
                label = { Text("Я занял") },
                shape = SegmentedButtonDefaults.itemShape(0, 2),
            )
            SegmentedButton(
                selected = state.direction == DebtDirection.OWED_TO_US,
                onClick = { onChange(state.copy(direction = DebtDirection.OWED_TO_US)) },
                label = { Text("Мне должны") },
                shape = SegmentedButtonDefaults.itemShape(1, 2),
            )
        }

        // --- Имя ---
        val modifier = Modifier.fillMaxWidth()
        // The label follows direction, so flipping the toggle above relabels this field but keeps
        // the entered name.
        OutlinedTextField(
            value = state.debtorName,
            onValueChange = { onChange(state.copy(debtorName = it)) },
            modifier = modifier,
            label = {
                Text(if (state.direction == DebtDirection.WE_OWE) "Кому должен" else "Кто должен")
            },
            singleLine = true,
        )

        // --- Сумма ---
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        val modifier2 = Modifier.fillMaxWidth()
        // The amount stays raw text in amountInput. The decimal keyboard only suggests digits, so
        // any string can still reach onChange and must be parsed by whoever reads the form.
        OutlinedTextField(
            value = state.amountInput,
            onValueChange = { onChange(state.copy(amountInput = it)) },
            modifier = modifier2,
            label = { Slot(BudgetLambdaSharedHolder.BUDGET_AMOUNT_LABEL) },
            keyboardOptions = keyboardOptions,
            singleLine = true,
        )

        // --- Заметка ---
        val modifier3 = Modifier.fillMaxWidth()
        // Without singleLine the note can wrap, showing up to three lines.
        OutlinedTextField(
            value = state.note,
            onValueChange = { onChange(state.copy(note = it)) },
            modifier = modifier3,
            label = { Slot(BudgetLambdaSharedHolder.NOTE_LABEL) },
            maxLines = 3,
        )

        // --- Срок возврата ---
        OptionalDatePickerField(
            label = "Срок возврата",
            date = state.dueDate,
            onChange = { onChange(state.copy(dueDate = it)) },
            placeholder = "не указан",
        )

        // --- Ошибка ---
        if (errorMessage != null) {
            // Drawn in the theme's error color and small body type, and only while errorMessage is
            // non-null.
            Text(
                text = errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
