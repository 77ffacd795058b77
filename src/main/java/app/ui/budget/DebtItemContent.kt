/*
 * Renders one debt of a lazy list. The index picks a Debt from items, and debtCard receives it
 * with two callbacks that pass that same debt to firstContent and secondContent.
 */
package app.ui.budget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.drabetra.klubochek.data.models.Debt

internal class DebtItemContent(
    private val items: ArrayList<Debt>,
    private val firstContent: (Debt) -> Unit,
    private val secondContent: (Debt) -> Unit,
    private val variant: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index is outside items.
        val debt = items[index]
        when (variant) {
            0 -> debtCard(
                debt,
                { firstContent(debt) },
                { secondContent(debt) },
            )
            else -> debtCard(
                debt,
                { firstContent(debt) },
                { secondContent(debt) },
            )
        }
    }
}
