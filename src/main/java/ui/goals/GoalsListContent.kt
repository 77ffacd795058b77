/*
 * Adds rows to a lazy list for one of two sources, chosen by the integer kind. Kind 0 means
 * GoalsData, whose goals become GoalListItem rows sharing a MutableState. Kind 1 means a
 * ShoppingList, whose items are sorted and become ListItemsContent rows bound to a
 * ListDetailViewModel. The secondary constructors set kind together with matching source and state
 * types, so the casts inside invoke line up.
 */
package ui.goals

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.listdetail.ListDetailViewModel
import app.listdetail.ListItemsContent
import app.listdetail.ShoppingListComparator
import itemkeys.ItemKeySelector
import ru.drabetra.klubochek.data.models.ShoppingList

internal class GoalsListContent(
    private val source: Any,
    private val state: Any,
    private val expanded: Boolean,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Every kind other than 0 is treated as a ShoppingList. Building through the primary
        // constructor with a mismatched source or state makes the casts throw ClassCastException.
        when (kind) {
            0 -> {
                val source = source as GoalsData
                val goals = source.goals
                val goalKey = ItemKeySelector(1)
                // The key lambda asserts non-null, so a selector that returns null for any item
                // throws NullPointerException while the list is laid out.
                scope.items(
                    count = goals.size,
                    key = { index -> goalKey(goals[index])!! },
                    contentType = { null },
                    itemContent = { index -> GoalListItem(goals, expanded, state as MutableState<Any?>)(this, index) },
                )
            }
            else -> {
                val source = source as ShoppingList
                // Items are sorted into a new list on each invoke, and both keys and rows index
                // into that sorted copy.
                val list = source.items.sortedWith(ShoppingListComparator(0))
                val itemKey = ItemKeySelector(7)
                scope.items(
                    count = list.size,
                    key = { index -> itemKey(list[index])!! },
                    contentType = { null },
                    itemContent = { index -> ListItemsContent(list, state as ListDetailViewModel, source, expanded)(this, index) },
                )
            }
        }
    }

    constructor(source: GoalsData, expanded: Boolean, state: MutableState<*>) : this(source, state, expanded, 0)
    constructor(source: ShoppingList, state: ListDetailViewModel, expanded: Boolean) : this(source, state, expanded, 1)
}
