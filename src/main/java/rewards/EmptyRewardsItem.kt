/*
 * Builds the lazy-grid placeholder shown when there are no rewards, choosing its wording from
 * isShowcaseEmpty.
 */
package rewards

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.ui.scaffold.CategoryDropdown

internal class EmptyRewardsItem(
    private val isShowcaseEmpty: Boolean,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // True gives the "Витрина пуста" title and description; false gives "Наград пока нет" with
        // its own description.
        CategoryDropdown.EmptyState(title = if (isShowcaseEmpty) "Витрина пуста" else "Наград пока нет",
            description = if (isShowcaseEmpty) "Попросите взрослого добавить награды" else "Добавьте первую награду",)
    }
}
