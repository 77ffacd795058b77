package app.listdetail

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.data.models.ShoppingList

private class ListExportAction(
    private val context: Context,
    private val list: ShoppingList,
    private val itemText: String,
) {
    /**
     * The CSV is built in the caller's context. Only the export job runs on the main thread.
     */
    suspend operator fun invoke() {
        val file = ListDetailScreenUi.buildCsvExport(context, list, false)
        withContext(Dispatchers.Main) {
            ExportListFileJob(context, file, itemText).invoke()
        }
    }

}
