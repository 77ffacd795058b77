/*
 * Draws the inside of a budget filter button as a row: the selected category, or "Все" when no
 * category is set, then a small arrow icon.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal class FilterButtonContent(
    private val filter: BudgetFilters
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // One line with an ellipsis keeps a long category name from pushing the arrow out of the
        // row.
        Text(filter.category ?: "Все", overflow = TextOverflow.Ellipsis, maxLines = 1)
        Spacer(Modifier.width(6.dp))
        // The icon has no content description because the text beside it already names the filter.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(16.dp))
    }
}
