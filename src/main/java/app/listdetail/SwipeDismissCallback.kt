package app.listdetail

import androidx.compose.material3.SwipeToDismissBoxValue
import ru.drabetra.klubochek.data.models.ListItem
import ru.drabetra.klubochek.data.models.ShoppingList

// Removes the item when swiped from end to start; other swipe directions are rejected.
internal fun SwipeDismissCallback(
    viewModel: ListDetailViewModel,
    list: ShoppingList,
    item: ListItem
): (SwipeToDismissBoxValue) -> Boolean = { value ->
    if (value == SwipeToDismissBoxValue.EndToStart) {
        viewModel.removeItem(list.id, item.itemId)
        // Returning true accepts the dismissal; returning false for other directions rejects it.
        true
    } else {
        false
    }
}
