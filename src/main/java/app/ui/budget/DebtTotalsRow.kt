/*
 * Shows two ruble totals side by side in a lazy list row: what is owed to us in the primary colour
 * and what we owe in the error colour.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.MoneyFormat

@Composable
internal fun LazyItemScope.DebtTotalsRow(owedToUs: Double, weOwe: Double) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f, fill = false) splits the free width evenly but lets a short text stay
        // narrower than its half. Two lines with an ellipsis keep long amounts from growing the
        // row.
        Text(
            text = "Нам должны: ${MoneyFormat.formatRubles(owedToUs)}",
            modifier = Modifier.weight(1f, fill = false),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = "Мы должны: ${MoneyFormat.formatRubles(weOwe)}",
            modifier = Modifier.weight(1f, fill = false),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
