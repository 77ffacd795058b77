/*
 * Draws a grouped bar chart; the class is itself a (DrawScope) -> Unit, so it can be passed
 * wherever a draw lambda is expected. Each call splits the width into one slot per trend, draws
 * the baseline, and then draws each trend's income and expense bars scaled against maxValue.
 */
package app.ui.budget

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.drabetra.klubochek.data.models.MonthlyTrend

/** Draws a baseline and, for every month, an income bar next to an expense bar. */
class MonthlyTrendChart(
    private val trends: List<MonthlyTrend>,
    private val lineColor: Color,
    private val maxValue: Double,
    private val incomeColor: Color,
    private val expenseColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val padding = 16f
        val chartHeight = scope.size.height - padding
        val chartWidth = scope.size.width
        // For example, a 300-wide canvas with 3 trends gives 100-wide slots, 28-wide bars and gaps
        // of 44/3, about 14.7. An empty list divides by 1, and the loop below then draws nothing.
        val slotWidth = chartWidth / trends.size.coerceAtLeast(1)
        val barWidth = (slotWidth * 0.28f).coerceAtLeast(4f)
        // Equal gaps before, between and after the two bars of a month.
        val gap = (slotWidth - 2 * barWidth) / 3f
        scope.drawLine(
            color = lineColor,
            start = Offset(0f, chartHeight),
            end = Offset(chartWidth, chartHeight),
            strokeWidth = 1f
        )
        trends.forEachIndexed { index, trend ->
            val x = index * slotWidth + gap
            // Heights are scaled into chartHeight minus 4, so a value equal to maxValue stops 4
            // pixels below the top. Negative values are clamped to zero height.
            val incomeHeight = ((trend.income.toFloat() / maxValue.toFloat()) * (chartHeight - 4f)).coerceAtLeast(0f)
            val expenseHeight = ((trend.expense.toFloat() / maxValue.toFloat()) * (chartHeight - 4f)).coerceAtLeast(0f)
            scope.drawRect(
                color = incomeColor,
                topLeft = Offset(x, chartHeight - incomeHeight),
                size = Size(barWidth, incomeHeight)
            )
            scope.drawRect(
                color = expenseColor,
                topLeft = Offset(x + barWidth + gap, chartHeight - expenseHeight),
                size = Size(barWidth, expenseHeight)
            )
        }
    }
}
