/*
 * Adapts one list item for a swipe row by binding the view model's toggle and remove actions for
 * that item to ListItemRow's callbacks.
 */
package app.listdetail

import app.listdetail.ListDetailScreenUi.ListItemRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.drabetra.klubochek.data.models.ListItem
import ru.drabetra.klubochek.data.models.ShoppingList

@Composable
fun RowScope.SwipeItemContent(
    item: ListItem,
    readOnly: Boolean,
    viewModel: ListDetailViewModel,
    list: ShoppingList
) {
    // Keying remember on viewModel, list and item keeps the same lambdas across recompositions and
    // rebuilds them when any of these change.
    val onToggle = remember(viewModel, list, item) { { viewModel.toggleItem(list.id, item) } }
    val onDelete = remember(viewModel, list, item) { { viewModel.removeItem(list.id, item.itemId) } }
    ListItemRow(
        item = item,
        readOnly = readOnly,
        onToggle = onToggle,
        onIconClick = onDelete
    )
}
