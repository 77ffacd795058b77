/*
 * Routes a chosen asset expense or investment event by kind: kind 0 pairs the Asset with the
 * AssetExpense, and any kind other than 0 or 1 pairs the Investment with the InvestmentEvent, both
 * stored in the MutableState; kind 1 passes the asset and expense to saveExpense.
 */
package app.ui.assets

import androidx.compose.runtime.MutableState
import app.functions.OneArgFunction
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.InvestmentEvent

/** Handles a selected expense or investment event; [kind] selects whether it is stored in a state or saved. */
class AssetExpenseCallback private constructor(
    val kind: Int,
    val target: Any?,
    val item: Any?,
) : OneArgFunction {
    /**
     * The view-model constructor always selects kind 1, so invoke saves instead of storing a pair.
     */
    constructor(target: AssetEditViewModel, item: Asset) : this(1, target, item)

    constructor(item: Any?, state: MutableState<*>, kind: Int) : this(kind, state, item)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { val expense = p1 as AssetExpense; (target as MutableState<Any?>).value = item as Asset to expense; return Unit }
            1 -> { val expense = p1 as AssetExpense; (target as AssetEditViewModel).saveExpense(item as Asset, expense); return Unit }
            else -> { val tx = p1 as InvestmentEvent; (target as MutableState<Any?>).value = item as Investment to tx; return Unit }
        }
    }
}
