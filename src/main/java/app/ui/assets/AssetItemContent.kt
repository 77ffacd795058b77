/*
 * Renders one lazy-list row by index, choosing an asset card when kind is 0 and an investment card
 * otherwise. The stored list, state and view model are untyped, and Content casts each one to the
 * concrete type its branch needs, so a mismatched argument throws ClassCastException. Every
 * callback is wrapped in remember, keyed on the item and sometimes the view model, so it is
 * rebuilt only when those keys change.
 */
package app.ui.assets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import app.http2.ActionCallback
import investments.InvestmentsData
import investments.InvestmentsViewModel
import app.ui.investments.investmentCard
import app.ui.assets.AssetExpenseCallback as ActionLambda
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.Investment

// Элемент ленивого списка: kind 0 — карточка объекта, иначе — карточка вложения.
class AssetItemContent(
    val items: ArrayList<*>,
    val state: Any,
    val viewModel: ViewModel,
    val selection: MutableState<*>,
    val pendingDelete: MutableState<*>,
    val kind: Int
) {

    @Composable
    fun Content(index: Int) {
        // Only 0 selects the asset branch; every other value, negatives included, falls through to
        // the investment branch.
        when (kind) {
            0 -> {
                // An index outside the list's bounds throws IndexOutOfBoundsException before any
                // cast happens.
                val asset = items[index] as Asset
                assetCard(
                    asset, (state as AssetListState).isAdult,
                    remember(asset) { ActionCallback(1, asset, selection) },
                    remember(viewModel, asset) { ActionCallback(2, viewModel as AssetEditViewModel, asset) },
                    remember(asset) { ActionLambda(asset, pendingDelete, 0) },
                    remember(viewModel, asset) { ActionLambda(viewModel as AssetEditViewModel, asset) }
                )
            }
            else -> {
                // This branch needs InvestmentsData and InvestmentsViewModel, and its card gets
                // one callback fewer than the asset card.
                val investment = items[index] as Investment
                investmentCard(
                    investment, (state as InvestmentsData).isAdult,
                    remember(investment) { ActionCallback(5, investment, selection) },
                    remember(viewModel, investment) { ActionCallback(6, viewModel as InvestmentsViewModel, investment) },
                    remember(investment) { ActionLambda(investment, pendingDelete, 2) }
                )
            }
        }
    }
}
