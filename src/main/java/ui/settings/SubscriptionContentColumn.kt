/*
 * Stacks subscription actions in a column 4 dp apart: a pay button only when the card has a
 * payment URL, then a resubmit button drawn in every case.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SubscriptionContentColumn(
    uiState: SubscriptionCard,
    viewModel: SettingsViewModel,
    subState: SubscriptionState,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Only whether the URL exists is checked; the URL is not passed to openPaymentLink.
        if (uiState.paymentUrl != null) {
            Button(
                onClick = { viewModel.openPaymentLink() },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Оплатить") }
        }
        // Stays on screen but ignores taps while subState.busy is true; ResubmitButtonContent gets
        // the same state for its label.
        OutlinedButton(
            onClick = { viewModel.resubmitSubscriptionRequest() },
            modifier = Modifier.fillMaxWidth(),
            enabled = !subState.busy,
            content = { ResubmitButtonContent(subState) },
        )
    }
}
