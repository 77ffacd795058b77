/*
 * Lays out the settled debts block in a lazy list item: an 8-unit gap, then settledDebtsSection
 * for the given debts.
 */
package app.ui.budget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.Gap
import ru.drabetra.klubochek.data.models.Debt

@Composable
internal fun LazyItemScope.DebtsListItem(debts: List<Debt>) {
    Gap(8, Modifier)
    settledDebtsSection(debts)
}
