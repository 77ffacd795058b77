/*
 * Renders the card block of the subscription screen from a Subscription and passes user actions to
 * SettingsViewModel. A bound card shows its last four digits, an optional bind date and an unbind
 * button. With no card bound, dev mode offers a digits field that submits through payBill;
 * otherwise only an explanatory note is shown. The only local state is the typed digits.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.Subscription

/**
 * The subscription decides what is shown, while SubscriptionUiState is read only for its busy
 * flag, which disables the dev-mode submit button.
 */
@Composable
internal fun SubscriptionCardContent(
    sub: Subscription,
    viewModel: SettingsViewModel,
    state: SubscriptionUiState,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Карта", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        val card = sub.card
        if (card != null) {
            Text(
                "•••• ${card.last4}",
                fontWeight = FontWeight.SemiBold,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            val boundAt = card.boundAt
            // The bind-date line is left out when boundAt is null; otherwise the value goes
            // through parseOrTruncate before display.
            if (boundAt != null) {
                Text(
                    "Привязана: ${parseOrTruncate(boundAt)}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            OutlinedButton(
                onClick = { viewModel.unbindCard() },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Отвязать карту") }
        } else {
            Text(
                "Карта не привязана",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (sub.devMode) {
                // Plain remember, not saveable: the typed digits reset when this branch leaves
                // composition, for example once a card gets bound.
                val fakeDigits = remember { mutableStateOf("") }
                OutlinedTextField(
                    value = fakeDigits.value,
                    onValueChange = { fakeDigits.value = it },
                    label = { Text("Номер карты (только для dev)") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth(),
                )
                val digits = fakeDigits.value
                // Enabled only for exactly four characters while nothing is busy: "1234" enables
                // it, while "123" or "12345" do not. The Number keyboard type only picks the
                // on-screen keyboard; it does not limit the characters accepted.
                OutlinedButton(
                    onClick = { viewModel.payBill(fakeDigits.value) },
                    enabled = digits.length == 4 && !state.busy,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Подтвердить и прикрепить к тарифу") }
            } else {
                // Outside dev mode this branch offers no action, only this note under the
                // empty-card line.
                Text(
                    "Карта привяжется автоматически при первой оплате: вы введёте её на " +
                        "защищённой странице банка, в «Клубочке» сохранятся только маска и " +
                        "токен списания.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
