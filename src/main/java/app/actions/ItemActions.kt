package app.actions

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.listdetail.ListDetailViewModel
import app.listdetail.addListItemFromFields
import app.listdetail.clearCheckedItems
import ru.drabetra.klubochek.data.models.ShoppingList

/*
 * Callbacks of the list screen that the first commit names in this package but lacks (kinds as its
 * caller passes them): the keyboard's Done adds the typed item, the clear button deletes the
 * checked ones.
 */

/** Keyboard Done in the new-item field adds the item. */
class ItemActions(
    private val viewModel: ListDetailViewModel,
    private val list: ShoppingList,
    private val text: MutableState<String>,
    private val quantity: MutableState<String>,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = addListItemFromFields(viewModel, list, text, quantity)
}

/** «Очистить отмеченные (N)» deletes the checked items. */
class ItemCallback(private val kind: Int, private val viewModel: ListDetailViewModel, private val list: ShoppingList) : () -> Unit {
    override fun invoke() = clearCheckedItems(viewModel, list)
}
