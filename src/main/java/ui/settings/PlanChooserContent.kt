/*
 * Shows the TBank plan chooser, with a monthly and a yearly button. Each button is enabled only
 * when its own flag is true and the offer-terms checkbox is ticked. The consent state is a
 * MutableState owned by the caller, so toggling the row writes back to it and recomposes both
 * buttons. Discount hints appear only for positive values in the pricing data. A text button opens
 * the offer URL through StorePlatformLinks.
 */
package ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.R

/**
 * onSelectPlan receives the chosen plan id together with a Russian period label. What happens
 * after a plan is chosen is up to the caller.
 */
@Composable
internal fun PlanChooserContent(
    onSelectPlan: (Int, String) -> Unit,
    monthlyTierPlanId: Int,
    monthlyEnabled: Boolean,
    yearlyTierPlanId: Int,
    yearlyEnabled: Boolean,
    planStats: PlanPricing,
    context: Context,
    agreedToTerms: MutableState<Boolean>,
) {
    // The height is capped at 420dp and the column scrolls, so every control can still be reached
    // when the content is taller than that.
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Оплата через TBank", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        // Consent gates both buttons, so while agreedToTerms is false neither plan can be
        // selected, whatever the enabled flags say.
        OutlinedButton(
            onClick = { onSelectPlan(monthlyTierPlanId, "Ежемесячно") },
            enabled = monthlyEnabled && agreedToTerms.value,
            modifier = Modifier.fillMaxWidth(),
        ) { PlanChooserLabel(monthlyTierPlanId) }
        // Explains the disabled monthly button: it becomes available three days before the current
        // subscription ends. The caller computes that rule into monthlyEnabled.
        if (!monthlyEnabled) {
            Text(
                "Месячный план можно будет оформить, когда до конца текущей подписки останется 3 дня.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Unlike the monthly button, the yearly label is built from planStats through
        // PlanCountLabel.
        OutlinedButton(
            onClick = { onSelectPlan(yearlyTierPlanId, "Ежегодно") },
            enabled = yearlyEnabled && agreedToTerms.value,
            modifier = Modifier.fillMaxWidth(),
        ) { PlanCountLabel(planStats, yearlyTierPlanId) }
        if (!yearlyEnabled) {
            Text(
                "Годовой план можно будет оформить, когда до конца текущей подписки останется 3 дня.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // After toInt, only a value above zero shows the hint. A null percent or a zero result
        // shows nothing.
        planStats.referralDiscountPercent?.toInt()?.takeIf { it > 0 }?.let { percent ->
            Text(stringResource(R.string.referral_discount_hint, percent), color = MaterialTheme.colorScheme.tertiary, style = MaterialTheme.typography.bodySmall)
        }
        // The discount hint shows only when discountCount is above zero, and it formats both the
        // count and the total into the string resource.
        if (planStats.discountCount > 0) {
            Text(
                stringResource(R.string.plan_discount_hint, planStats.discountCount, planStats.discountTotal),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The whole row is toggleable with checkbox semantics and is at least 48dp tall, so
        // tapping the label text also flips consent.
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp).toggleable(value = agreedToTerms.value, role = Role.Checkbox) { agreedToTerms.value = it },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onCheckedChange is null, so the Checkbox handles no clicks itself. The row's
            // toggleable does, which avoids handling a single tap twice.
            Checkbox(checked = agreedToTerms.value, onCheckedChange = null)
            Text(
                "Я прочитал(а) и согласен(на) с условиями оферты",
                modifier = Modifier.weight(1f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // This opens the online offer so the user can read the terms before ticking the checkbox.
        TextButton(onClick = { StorePlatformLinks.openOrAppExternalUrl(context, StorePlatformLinks.TBANK_OFFER_URL) }) { Text("Открыть онлайн-договор") }
    }
}
