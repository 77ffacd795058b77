/*
 * Supplies a lazy grid item that shows a section heading with an outlined savings icon and a fixed
 * label, passed to SectionTitle.
 */
package rewards

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Savings
import androidx.compose.runtime.Composable

internal val ShowcaseItemLambda: @Composable LazyGridItemScope.() -> Unit = {
    SectionTitle(icon = Icons.Outlined.Savings, text = "Витрина")
}
