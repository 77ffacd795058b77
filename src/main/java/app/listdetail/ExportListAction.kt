/*
 * Builds a CSV export of a shopping list and hands the file to a share chooser.
 */
package app.listdetail

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.data.models.ShoppingList

suspend fun exportListAction(
    shoppingList: ShoppingList,
    chooserTitle: String,
    context: Context
) {
    val file = ListDetailScreenUi.buildCsvExport(context, shoppingList, true)
    // Building the file stays on the caller's dispatcher, and only the share step switches to
    // Main.
    withContext(Dispatchers.Main) { ListDetailScreenUi.shareCsvFile(context, file, chooserTitle) }
}
