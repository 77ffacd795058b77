package app.listdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.actions.ItemActions
import app.actions.ItemCallback
import app.callbacks.StateCallback
import app.listdetail.InputChangeHandler
import app.components.EmptyContent
import app.components.ErrorContent
import app.components.ListProgressBar
import ui.goals.GoalsListContent as ListItemsContent
import app.format.UiState
import app.format.ErrorResult
import ru.drabetra.klubochek.data.models.ShoppingList

/**
 * Body of the list detail screen, laid out inside the scaffold padding.
 */
class ListDetailContent3(
    val viewModel: ListsViewModel,
    val shoppingList: ShoppingList?,
    val uiState: State<UiState<*>>,
    val query: MutableState<String>,
    val quantity: MutableState<String>
) {
    /**
     * Picks one of three states in a fixed order: an ErrorResult wins even when a list is present,
     * a null list shows a spinner, and only then is the full screen built; each early return stops
     * the rest of the layout from being emitted.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val state = uiState.value
        if (state is ErrorResult) {
            // Keyed on viewModel, so the retry callback is built once and rebuilt only if a
            // different view model instance arrives.
            val onRetry = remember(viewModel) { ViewModelCallback(viewModel, 2) }
            // The padding from the scaffold is applied here too, so the error view sits inside the
            // same area as the normal content.
            ErrorContent(state.message, onRetry, Modifier.fillMaxSize().padding(padding))
            return
        }
        // Copying the property into a local lets the null check smart-cast it for all later uses
        // in this call.
        val list = shoppingList
        if (list == null) {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
            return
        }
        val itemList = list.items
        // Both counts come from the same items list, so done can never exceed total; with 3 of 4
        // items checked, done is 3 and total is 4.
        val done = itemList.count { it.done }
        val total = itemList.size
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).imePadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty list gets a fixed label instead of a counter, and the percentage
                    // and bar below are skipped, so no division by zero is reached.
                    val progressText = if (total == 0) "Пустой список" else "Отмечено $done из $total"
                    Text(
                        text = progressText,
                        modifier = Modifier.weight(1.0f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                    if (total > 0) {
                        // Integer division truncates: 2 done of 3 gives 200 / 3 = 66, shown as
                        // "66%".
                        val pct = if (total > 0) (done * 100) / total else 0
                        Text(
                            text = "$pct%",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            softWrap = false,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
                if (total > 0) {
                    Spacer(Modifier.height(6.dp))
                    // Float division feeds the bar a fraction from 0 to 1: 2 of 3 gives about
                    // 0.667, while 4 of 4 gives 1.0.
                    val progress = if (total > 0) done.toFloat() / total else 0.0f
                    ListProgressBar(progress, height = 6.dp)
                }
                val archived = list.archived
                if (archived) {
                    Text(
                        text = "Список в архиве — только чтение",
                        modifier = Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // The earlier archived value lives only inside the header column's lambda, so it is
            // read again for the list, input row and bottom button.
            val archived = list.archived
            if (itemList.isEmpty()) {
                // Weight 1 lets the empty view take all free height, which keeps the input row
                // pinned near the bottom.
                EmptyContent("Пунктов нет", "Добавьте первый пункт", Modifier.weight(1.0f))
            } else {
                // Keyed on list, viewModel and archived, so a new list instance or a change of
                // archive state rebuilds the item content lambda.
                val itemsContent = remember(list, viewModel, archived) {
                    ListItemsContent(list, viewModel, archived)
                }
                // Weight 1 makes the list fill the space between the header and the input row and
                // scroll within it.
                LazyColumn(
                    modifier = Modifier.weight(1.0f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    content = itemsContent
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An archived list disables both text fields and the add button together.
                val fieldEnabled = !archived
                // The keyboard Done action and the add button below both receive the same query
                // and quantity states.
                val onDone = remember(viewModel, list) { ItemActions(viewModel, list, query, quantity, 6) }
                // Created once with no keys, so the handler stays bound to this query state for as
                // long as this call site stays in the composition.
                val onQueryChange = remember { InputChangeHandler(query, 29) }
                // The field shows query.value, and edits pass through onQueryChange; the text only
                // updates if that handler writes back into query.
                OutlinedTextField(
                    value = query.value,
                    onValueChange = onQueryChange,
                    modifier = Modifier.weight(1.0f),
                    enabled = fieldEnabled,
                    label = ListDetailComposables.itemLabel,
                    placeholder = ListDetailComposables.itemPlaceholder,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = onDone),
                    singleLine = true
                )
                Spacer(Modifier.width(8.dp))
                // Same pattern as the name field, bound to the quantity state.
                val onQuantityChange = remember { InputChangeHandler(quantity, 0) }
                OutlinedTextField(
                    value = quantity.value,
                    onValueChange = onQuantityChange,
                    modifier = Modifier.widthIn(72.dp, 96.dp),
                    enabled = fieldEnabled,
                    label = ListDetailComposables.quantityLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
                Spacer(Modifier.width(8.dp))
                // Keyed on viewModel and list, so the add callback is rebuilt whenever a new list
                // instance arrives.
                val onAdd = remember(viewModel, list) { StateCallback(viewModel, list, query, quantity, 5) }
                IconButton(
                    onClick = onAdd,
                    enabled = fieldEnabled,
                    content = ListDetailComposables.addButtonContent
                )
            }
            // The button only appears for an editable list with at least one checked item
            if (!archived && itemList.any { it.done }) {
                // Keyed like the add callback, so it is rebuilt for each new list instance.
                val onClick = remember(viewModel, list) { ItemCallback(14, viewModel, list) }
                OutlinedButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                ) {
                    // The button's content is given the whole list rather than the counts computed
                    // above.
                    ListActionButtonContent(list)
                }
            }
        }
    }
}
