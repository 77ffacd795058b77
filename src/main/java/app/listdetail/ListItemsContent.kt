/*
 * Draws one row of a lazy list, picked by index, in one of three shapes chosen by mode: a shopping
 * list card, a pending redemption card, or a list item that can be swiped away. The two action
 * fields hold either two callbacks or a view model and its list. Invoke casts them back according
 * to mode, so the constructor used must match the mode and the item type. Each row's wrapped
 * callbacks are remembered per action and item so recomposition reuses them.
 */
package app.listdetail

import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.drabetra.klubochek.data.models.ListItem
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.ShoppingList
import rewards.PendingRedemptionCard
import rewards.RedemptionCallbackAction

class ListItemsContent {
    /**
     * Elements are cast to the type the mode expects, so a mismatch throws ClassCastException
     * while drawing.
     */
    private val items: List<Any?>
    /**
     * Meaning depends on mode: it is passed as showArchived for list cards and as
     * canManageRedemptions for redemption cards.
     */
    private val enabled: Boolean
    // The view model in mode 2, otherwise the first callback
    private val primaryAction: Any
    // The shopping list in mode 2, otherwise the second callback
    private val secondaryAction: Any
    // 0 for list cards, 1 for redemption cards, 2 for swipeable list items
    private val mode: Int

    constructor(
        items: List<Any?>,
        viewModel: ListDetailViewModel,
        list: ShoppingList,
        enabled: Boolean,
    ) {
        this.items = items
        this.enabled = enabled
        primaryAction = viewModel
        secondaryAction = list
        mode = 2
    }

    constructor(
        items: List<Any?>,
        enabled: Boolean,
        primaryAction: (Nothing) -> Unit,
        secondaryAction: (Nothing) -> Unit,
        mode: Int,
    ) {
        this.items = items
        this.enabled = enabled
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
        this.mode = mode
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // Any mode other than 0 or 1 falls to the swipe branch, which needs the view model and
        // list from the first constructor.
        when (mode) {
            // If items contain ShoppingList
            0 -> {
                val item = items[index] as ShoppingList
                ListCard(
                    list = item,
                    showArchived = enabled,
                    onClick = remember(primaryAction, item) {
                        ListItemAction(
                            primaryAction as (ShoppingList) -> Unit,
                            item,
                            0
                        )
                    } as () -> Unit,
                    onLongClick = remember(secondaryAction, item) {
                        ListItemAction(
                            secondaryAction as (ShoppingList) -> Unit,
                            item,
                            1
                        )
                    } as () -> Unit,
                )
            }
            // If items contain Redemption
            1 -> {
                val item = items[index] as Redemption
                PendingRedemptionCard(
                    redemption = item,
                    canManageRedemptions = enabled,
                    onApprove = remember(primaryAction, item) {
                        RedemptionCallbackAction(
                            primaryAction as (Any?) -> Any?,
                            item,
                            0
                        )
                    } as () -> Unit,
                    onReject = remember(secondaryAction, item) {
                        RedemptionCallbackAction(
                            secondaryAction as (Any?) -> Any?,
                            item,
                            1
                        )
                    } as () -> Unit,
                )
            }
            // If items contain ListItem (mode 2)
            else -> {
                val item = items[index] as ListItem
                val onDelete = primaryAction as ListDetailViewModel
                val list = secondaryAction as ShoppingList

                // confirmValueChange returns whether the box may move to the requested state; it
                // is remembered per view model, list and item.
                val swipeState = rememberSwipeToDismissBoxState(
                    confirmValueChange = remember(onDelete, list, item) {
                        SwipeDismissCallback(onDelete, list, item)
                    },
                )
                // Start-to-end dismissal is always off, so at most one swipe direction is ever
                // live.
                SwipeToDismissBox(
                    state = swipeState,
                    backgroundContent = ListDetailSwipeBackground,
                    enableDismissFromStartToEnd = false,
                    enableDismissFromEndToStart = !enabled, // Swipe from the end only while enabled is false
                    content = { SwipeItemContent(item, enabled, onDelete, list) },
                )
            }
        }
    }
}
