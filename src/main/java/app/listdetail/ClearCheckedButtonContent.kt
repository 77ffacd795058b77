/*
 * Renders a one-line button label with the number of done items in the given shopping list,
 * truncated with an ellipsis if too long.
 */
package app.listdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import ru.drabetra.klubochek.data.models.ShoppingList

class ClearCheckedButtonContent(
    private val list: ShoppingList,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Zero when the list is empty.
        val count = list.items.count { it.done }
        Text(
            text = "Очистить отмеченные ($count)",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
