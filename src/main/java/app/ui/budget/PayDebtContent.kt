/*
 * Builds the body of a debt payment form: a summary line naming the debtor and the remaining
 * amount, an amount field, and an optional error line. All state is hoisted. The caller supplies
 * the text, receives every edit through onAmountChange and decides the error message, so this
 * composable holds no state and does no parsing.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.format.MoneyFormat
import ru.drabetra.klubochek.data.models.Debt

@Composable
internal fun PayDebtContent(
    debt: Debt,
    remainingAmount: Double,
    amountInput: String,
    onAmountChange: (String) -> Unit,
    errorMessage: String?,
) {
    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The remaining amount comes in as its own parameter rather than being read from debt, and
        // it is shown through MoneyFormat.formatRubles.
        Text(
            text = "${debt.debtorName} · остаток ${MoneyFormat.formatRubles(remainingAmount)}",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = androidx.compose.ui.Modifier,
        )
        // The Decimal keyboard type only suggests digits, so any text the user enters still
        // reaches onAmountChange unchanged.
        OutlinedTextField(
            value = amountInput,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            onValueChange = { onAmountChange(it) },
            label = { Text("Сумма") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        // A null message removes the error line entirely, so the column shrinks instead of keeping
        // space for it.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
                modifier = androidx.compose.ui.Modifier,
            )
        }
    }
}
