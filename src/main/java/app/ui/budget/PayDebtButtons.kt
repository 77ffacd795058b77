/*
 * Lays out a payment form's action row: a dismiss button and a confirm button, right-aligned with
 * 4 dp gaps. Confirm is gated by a shared isSubmitting flag and a non-blank amount, so the caller
 * owns both the flag and the amount text.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Composable
internal fun PayDebtButtons(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    amountInput: String,
    isSubmitting: MutableState<Boolean>,
) {
    Row(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            onClick = onDismiss,
            modifier = androidx.compose.ui.Modifier,
            enabled = true,
            interactionSource = null,
        ) {
            Text("Отмена")
        }
        // The flag is set before onConfirm runs, so the next recomposition disables this button
        // and a second tap cannot submit again. This code never sets it back to false. The button
        // stays disabled for blank input too: an amount of "  " keeps it off.
        TextButton(
            onClick = {
                isSubmitting.value = true
                onConfirm()
            },
            modifier = androidx.compose.ui.Modifier,
            enabled = !isSubmitting.value && amountInput.isNotBlank(),
            interactionSource = null,
        ) {
            Text("Оплатить")
        }
    }
}
