/*
 * Lays out the subscription section's buttons and hints in a column driven by the subscription and
 * the loading flag. The purchase button opens the paywall through the caller-owned showPaywall
 * state. The other actions are FamilyActionLambda instances built with fixed codes and remembered
 * per callbacks. Which buttons appear depends on the purchase window, status, autoPay and refund
 * fields, and a null subscription shows only the purchase and last outlined buttons.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.SubscriptionStatus
import app.util.PluralForms
import ru.drabetra.klubochek.data.models.Subscription

/** Action buttons of the subscription section: renew, cancel, refund and the last outlined action. */
@Composable
internal fun SubscriptionContentLambda(
    subscription: Subscription?,
    viewModel: SubscriptionState,
    callbacks: SettingsViewModel,
    showPaywall: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val sub = subscription
        val window = sub?.purchaseWindow
        // Purchase is allowed when there is no window at all, or when the window opens monthly or
        // yearly. For example, a window with both flags false gives false, which disables the
        // button and shows the hint below.
        val canPurchase = window == null || window.monthly || window.yearly

        // The button is enabled only when nothing is loading and purchase is allowed. A click just
        // sets showPaywall to true, and the caller decides what to render.
        run {
            Button(
                onClick = { showPaywall.value = true },
                modifier = Modifier.fillMaxWidth(),
                enabled = !viewModel.loading && canPurchase
            ) { SubscriptionButtonLabel(viewModel, sub) }
        }

        if (!canPurchase) {
            run {
                val daysLeft = sub?.daysLeft
                // When daysLeft is null, the suffix is empty, so the hint has no parenthetical.
                // Otherwise PluralForms.formatDays supplies the day wording.
                val remainingText = if (daysLeft == null) "" else " (осталось ${PluralForms.formatDays(daysLeft)})"
                Text(
                    text = "Продление откроется, когда до конца подписки останется 3 дня$remainingText. Оплаченный период продолжает действовать — продление не требуется.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // This shows for an ACTIVE status or for autoPay being true. A null subscription makes
        // both checks false and hides the button.
        if (sub?.status == SubscriptionStatus.ACTIVE || (sub?.autoPay == true)) {
            run {
                // remember keyed on callbacks reuses the same lambda across recompositions and
                // rebuilds it only when callbacks changes.
                val cancelAction = remember(callbacks) { FamilyActionLambda(callbacks, 4) }
                OutlinedButton(
                    onClick = { cancelAction.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) { CancelSubscriptionLabel() }
            }
        }

        val refund = sub?.refund
        // refund being non-null already implies sub is non-null, but the explicit check lets the
        // compiler treat sub as non-null inside the block.
        if (sub != null && refund != null && refund.available) {
            run {
                val refundAction = remember(callbacks) { FamilyActionLambda(callbacks, 5) }
                OutlinedButton(
                    onClick = { refundAction.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) { RefundButtonLabel(sub) }
                run {
                    Text(
                        text = "Доступ семьи закроется сразу, неиспользованные дни вернутся деньгами на карту.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }

        // This outlined button has no enabled argument and no condition, so it is shown and
        // clickable in every state, including while loading.
        run {
            val refreshAction = remember(callbacks) { FamilyActionLambda(callbacks, 6) }
            OutlinedButton(
                onClick = { refreshAction.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { RefreshSubscriptionLabel() }
        }
    }
}
