package app.listdetail

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.family.ListMenuKey
import app.ui.scaffold.ListItemAccessor
import common.ListItemFactory
import ru.drabetra.klubochek.data.models.ListItem

/**
 * This adapts the item list to LazyListScope. It creates one lazy item per entry of items2 and
 * passes the header, the footer and the index to every item's content.
 */
private class LazyListContent(
    private val items2: List<ListItem>,
    private val isFamilyList: Boolean,
    private val headerContent: LazyListScope.() -> Unit,
    private val footerContent: LazyListScope.() -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        return scope.items(
        count = items2.size,
        key = ListItemFactory(18, ListMenuKey(11), items2),
        contentType = ListItemAccessor(items2, 8),
        itemContent = { index ->
            ListItemsContent(items2, isFamilyList, headerContent, footerContent, index)
        },
    )
    }
}
