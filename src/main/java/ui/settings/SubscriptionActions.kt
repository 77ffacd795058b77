/*
 * Lays out the subscription payment choices in a column. Card payment and SBP both go through the
 * view model, while the third option opens a fallback flow through the Context. The SBP button
 * appears only until the state reports that SBP was tried.
 */
package ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun SubscriptionActions(
    viewModel: SettingsViewModel,
    context: Context,
    state: PaymentFallbackUi,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
        Button(
            onClick = { viewModel.startCardPayment() },
            modifier = Modifier.fillMaxWidth(),
            content = { Text("Оплатить картой") },
        )
        // Passes the whole fallback state to the Context extension, bypassing the view model.
        OutlinedButton(
            onClick = { context.openPaymentFallback(state) },
            modifier = Modifier.fillMaxWidth(),
            content = { Text("Через ЮMoney") },
        )
        // Once sbpTried is true, the button is removed entirely. While loadingSbp is true, it
        // stays visible but disabled.
        if (!state.sbpTried) {
            OutlinedButton(
                onClick = { viewModel.startSbpPayment() },
                enabled = !state.loadingSbp,
                modifier = Modifier.fillMaxWidth(),
                content = { PayByQrContent(state) },
            )
        }
    }
}
