/*
 * Shows an auto-payment label beside a Switch bound to the subscription's autoPay flag. Toggling
 * the switch calls the view model's onAutoPayChanged with the new value.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ru.drabetra.klubochek.data.models.Subscription

@Composable
internal fun SubscriptionSwitchRow(
    subscription: Subscription,
    viewModel: SettingsViewModel,
    state: SubscriptionState
) {
  Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically) {
        // The weighted label column takes the space the switch leaves, and SpaceBetween pins the
        // switch to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
              Text(
                  text = "Автосписание",
                  style = MaterialTheme.typography.titleMedium,
                  fontWeight = FontWeight.SemiBold,
                  maxLines = 1,
                  overflow = TextOverflow.Ellipsis)
            }
        // The switch is disabled while state.saving is true. Because checked reads
        // subscription.autoPay, the switch shows a new position only after a changed subscription
        // is passed in.
        Switch(
            checked = subscription.autoPay,
            onCheckedChange = { viewModel.onAutoPayChanged(enabled = it) },
            enabled = !state.saving)
      }
}
