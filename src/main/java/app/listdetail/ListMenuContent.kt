/*
 * Fills a dropdown menu column with three entries: two ListDialogAction handlers, distinguished by
 * index 0 and 1, and a delete handler built by ListsDeleteAction. Each handler is remembered
 * against the values it captures, so it is rebuilt only when they change.
 */
package app.listdetail

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.notes.asContent
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.ShoppingList

@Composable
internal fun ColumnScope.ListMenuContent(
    scope: CoroutineScope,
    context: Context,
    list: ShoppingList,
    itemText: String,
    dialogState: MutableState<DialogState?>,
    viewModel: ListDetailViewModel,
) {
    // Both flags are recomputed from list.items on every recomposition and decide which entries
    // are enabled.
    val hasChecked = list.items.any { it.done }
    val hasUnchecked = list.items.any { !it.done }

    DropdownMenuItem(
        text = asContent(ListAllLabel(itemText)),
        onClick = remember(scope, context, list, itemText) {
            ListDialogAction(scope, dialogState, context, list, itemText, 0)
        },
    )

    DropdownMenuItem(
        text = asContent(ListPurchasesLabel(itemText)),
        onClick = remember(scope, context, list, itemText) {
            ListDialogAction(scope, dialogState, context, list, itemText, 1)
        },
        enabled = hasUnchecked,
    )

    HorizontalDivider()

    DropdownMenuItem(
        text = { DeleteCheckedLabel() },
        onClick = remember(viewModel, list) {
            ListsDeleteAction(viewModel, list, dialogState, 0)
        },
        enabled = !list.archived && hasChecked,
    )
}
