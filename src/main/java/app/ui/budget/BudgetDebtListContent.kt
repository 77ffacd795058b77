/*
 * Builds the debt list as one lambda over a LazyListScope. It takes the two directional debt
 * lists, the settled list, both totals and the edit and delete callbacks. It adds items in a fixed
 * order, so the first row is either the totals or the empty state, and the footer always comes
 * last. The two directional sections are built the same way and differ only in their list and the
 * numbers passed to the key, content-type and row builders.
 */
package app.ui.budget

import androidx.compose.foundation.lazy.LazyListScope
import app.common.ListItemFactory
import app.di.TaggedLambda
import app.functions.OneArgFunction
import app.ui.assets.ListIndexAccessor
import ru.drabetra.klubochek.data.models.Debt

/** Totals row (or the empty state), the two directional sections, the settled section and a trailing item. */
class BudgetDebtListContent(
    private val owedToUs: ArrayList<Debt>,
    private val owedByUs: ArrayList<Debt>,
    private val settled: List<Debt>,
    private val totalOwedToUs: Double,
    private val totalOwedByUs: Double,
    private val onEdit: OneArgFunction,
    private val onDelete: OneArgFunction,
) : OneArgFunction { // LazyListScope.() → Unit
    override fun invoke(p0: Any?) {
        // The argument is the receiver of a LazyListScope extension lambda, so it must be a
        // LazyListScope or this cast throws.
        val `this` = p0 as LazyListScope
        // The empty state appears only when all three lists are empty. If only settled debts
        // exist, the totals row is still shown with the totals as passed in.
        if (owedToUs.isEmpty() && owedByUs.isEmpty() && settled.isEmpty()) `this`.item(key = null, contentType = null, content = `ComposableSingletons$BudgetComposables`.noDebtsItem) else `this`.item(
            key = null,
            contentType = null,
            content = DebtTotalsRow(totalOwedToUs, totalOwedByUs)
        )
        // A header is added only with at least one row beneath it, so an empty direction leaves no
        // bare title.
        if (owedToUs.isNotEmpty()) {
            `this`.item(
                key = null,
                contentType = null,
                content = `ComposableSingletons$BudgetComposables`.owedToUsHeaderItem
            )
            `this`.items(
                count = owedToUs.size,
                key = ListItemFactory(7, TaggedLambda(20), owedToUs),
                contentType = ListIndexAccessor(owedToUs, 1),
                itemContent = DebtItemContent(
                    owedToUs, onEdit,
                    onDelete, 0
                )
            )
        }
        // Mirrors the section above for debts we owe, and sits below it in the list.
        if (owedByUs.isNotEmpty()) {
            `this`.item(
                key = null,
                contentType = null,
                content = `ComposableSingletons$BudgetComposables`.owedByUsHeaderItem
            )
            `this`.items(
                count = owedByUs.size,
                key = ListItemFactory(8, TaggedLambda(21), owedByUs),
                contentType = ListIndexAccessor(owedByUs, 2),
                itemContent = DebtItemContent(owedByUs, onEdit, onDelete, 1)
            )
        }
        // All settled debts go into one list item rather than one item per debt.
        if (settled.isNotEmpty()) `this`.item(key = null, contentType = null, content = DebtsListItem(settled))
        // Added unconditionally, including after the empty state.
        `this`.item(key = null, contentType = null, content = `ComposableSingletons$BudgetComposables`.listFooterItem)
    }
}
