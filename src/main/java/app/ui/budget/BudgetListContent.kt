/*
 * Emits the given debts into a LazyListScope as one lazy row each. The row content receives the
 * full list, the refreshing flag and the edit, delete and toggle callbacks.
 */
package app.ui.budget

import androidx.compose.foundation.lazy.LazyListScope
import app.common.ListItemFactory
import app.di.TaggedLambda
import app.functions.OneArgFunction
import app.ui.scaffold.ListItemAccessor
import ru.drabetra.klubochek.data.models.Debt

/**
 * Lays out one row per item: item count, key, content type and the
 * row content.
 */
class BudgetListContent(
    private val items: List<Debt>,
    private val refreshing: Boolean,
    private val onEdit: OneArgFunction,
    private val onDelete: OneArgFunction,
    private val onToggle: OneArgFunction,
) : OneArgFunction {
    override fun invoke(p0: Any?) {
        val `this` = p0 as LazyListScope
        // Uses items.size as the row count, so an empty list adds no rows at all. Each row uses
        // the same list as its key and content-type source, so both stay aligned by index.
        `this`.items(
            count = items.size,
            key = ListItemFactory(9, TaggedLambda(22), items),
            contentType = ListItemAccessor(items, 1),
            itemContent = ListItemContent(
                items, refreshing, onEdit, onDelete,
                onToggle
            )
        )
    }
}
