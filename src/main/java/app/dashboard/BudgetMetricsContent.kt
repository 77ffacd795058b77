/*
 * Renders a budget summary: a full-width row of three equally weighted cells for income, expense
 * and balance, each given a ruble string from MoneyFormat.formatRubles and a role color from the
 * Material scheme. Below the row, a one-line warning shows how many limit overruns there are. Only
 * the size of limitOverruns is used, never its elements.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.MoneyFormat
import ru.drabetra.klubochek.data.models.DashboardBudget

/**
 * BudgetMetricsContent. Строка из трёх ячеек Доход/Расход/Баланс и
 * предупреждение о перерасходе лимитов, если он есть.
 *
 * Отрицательный баланс выделяется цветом ошибки.
 */
@Composable
fun BudgetMetricsContent(
    limitOverruns: List<Any?>,
    budget: DashboardBudget
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // onBg holds the whole color scheme, not one color, so each cell picks its own role from
        // it.
        val onBg = MaterialTheme.colorScheme
        metricCell("Доход", MoneyFormat.formatRubles(budget.income), onBg.primary, Modifier.weight(1f))
        metricCell("Расход", MoneyFormat.formatRubles(budget.expense), onBg.error, Modifier.weight(1f))
        // The error color is used only when the balance is strictly below zero. A zero balance,
        // like a positive one, keeps onSurface.
        metricCell("Баланс", MoneyFormat.formatRubles(budget.balance),
                if (budget.balance < 0) onBg.error else onBg.onSurface, Modifier.weight(1f))
    }
    // An empty list emits nothing, not even the spacer. With three overruns, the warning reads
    // "перерасход лимитов: 3" on a single unwrapped line.
    if (limitOverruns.isNotEmpty()) {
        Spacer(Modifier.height(4.dp))
        Text(
            "перерасход лимитов: ${limitOverruns.size}",
            color = MaterialTheme.colorScheme.error,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
