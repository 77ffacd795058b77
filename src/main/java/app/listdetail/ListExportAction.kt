/*
 * A suspend function object that ignores the CoroutineScope it receives. It builds a CSV export of
 * one list, then passes the file and itemText to shareCsvFile on the main dispatcher.
 */
package app.listdetail

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.data.models.ShoppingList

class ListExportAction(
    private val context: Context,
    private val list: ShoppingList,
    private val itemText: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form ListDialogAction (Java) builds it in, with the unused completion of a coroutine frame. */
    constructor(context: Context, list: ShoppingList, itemText: String, completion: kotlin.coroutines.Continuation<*>?) : this(context, list, itemText)

    override suspend fun invoke(scope: CoroutineScope) {
        // The export runs on the caller's dispatcher. Only the share step switches to Main.
        val file = ListDetailScreenUi.buildCsvExport(context, list, false)
        withContext(Dispatchers.Main) {
            ListDetailScreenUi.shareCsvFile(context, file, itemText)
        }
    }

}
