/*
 * Row label for a plan's member count. When the yearly discount is positive it shows the count
 * together with that percent; otherwise it shows a plain maximum-count string, wrapping to at most
 * two lines.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.drabetra.klubochek.R

@Composable
internal fun RowScope.PlanCountLabel(pricing: PlanPricing, count: Int) {
    Text(
        if (pricing.yearlyDiscountPercent() > 0) {
            stringResource(R.string.settings_plan_until_n, count, pricing.yearlyDiscountPercent())
        } else {
            stringResource(R.string.common_max_n, count)
        },
        maxLines = 2,
    )
}
