package app.listdetail

import ru.drabetra.klubochek.data.models.ShoppingList

/**
 * The coroutine block ListDialogAction (Java) launches to export a whole list as CSV (missing from
 * the first commit as a class): it runs [exportListAction].
 */
class ExportListAction(
    private val context: android.content.Context,
    private val list: ShoppingList,
    private val chooserTitle: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = exportListAction(list, chooserTitle, context)
}
