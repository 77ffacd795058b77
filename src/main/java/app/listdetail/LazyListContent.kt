package app.listdetail

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.family.ListMapper as ListMenuKey
import app.ui.scaffold.ListItemAccessor
import lazykeys.ListItemFactory
import ru.drabetra.klubochek.data.models.ShoppingList

/**
 * This adapts the list cards to LazyListScope. It creates one lazy item per entry of items2 and
 * passes the two click callbacks (tap, long press) and the index to every card's content.
 */
class LazyListContent(
    private val items2: List<ShoppingList>,
    private val isFamilyList: Boolean,
    private val headerContent: (ShoppingList) -> Unit,
    private val footerContent: (ShoppingList) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        return scope.items(
        count = items2.size,
        key = ListItemFactory(18, ListMenuKey(11), items2),
        contentType = ListItemAccessor(items2, 8),
        itemContent = { index ->
            ListItemsContent(items2, isFamilyList, headerContent, footerContent, 0)(this, index)
        },
    )
    }
}
