/*
 * The investment card under the package and name the list content (app.ui.assets.AssetItemContent)
 * imports; its callbacks come as the app's function objects, whose results the card ignores.
 */
package app.ui.investments

import androidx.compose.runtime.Composable
import investments.InvestmentCard
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.InvestmentEvent

@Composable
fun investmentCard(
    inv: Investment,
    isAdmin: Boolean,
    onLongPress: () -> Any?,
    onLongPressAdd: () -> Any?,
    onEventLongPress: (InvestmentEvent) -> Any?,
) = InvestmentCard(inv, isAdmin, { onLongPress() }, { onLongPressAdd() }, { onEventLongPress(it) })
