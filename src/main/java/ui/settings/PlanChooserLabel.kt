/*
 * Renders a plan label by formatting the months string resource with months, capped at two lines.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.drabetra.klubochek.R

@Composable
internal fun RowScope.PlanChooserLabel(months: Int) {
    Text(stringResource(R.string.settings_subscription_plan_months, months), maxLines = 2)
}
