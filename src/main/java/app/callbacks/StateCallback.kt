package app.callbacks

import androidx.compose.runtime.MutableState
import app.listdetail.ListDetailViewModel
import app.listdetail.addListItemFromFields
import ru.drabetra.klubochek.data.models.ShoppingList

/** The list screen's add button (missing from the first commit, which names it here): adds the typed item. */
class StateCallback(
    private val viewModel: ListDetailViewModel,
    private val list: ShoppingList,
    private val text: MutableState<String>,
    private val quantity: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = addListItemFromFields(viewModel, list, text, quantity)
}
