/*
 * Shows the payment history section from a single SettingsUiState2: a title with a count, a
 * placeholder when the payment list is empty, and one paymentRow per payment in list order. The
 * composable holds no state of its own and only reads the state it is given.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun SubscriptionPaymentsContent(state: SettingsUiState2) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        val summary = state.subscription
        // The count comes from the subscription's paymentsTotal and falls back to payments.size
        // only when subscription or that total is null; for example, a total of 12 with 5 loaded
        // payments shows 12.
        Text(
            text = "История платежей (${summary?.paymentsTotal ?: state.payments.size})",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (state.payments.isEmpty()) {
            Text(
                text = "Платежей пока нет",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        state.payments.forEach { payment ->
            paymentRow(payment)
        }
    }
}
