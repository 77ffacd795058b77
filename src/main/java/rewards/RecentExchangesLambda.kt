/*
 * Supplies a lazy grid item that shows a section heading with an outlined check icon and a fixed
 * label, passed to SectionTitle.
 */
package rewards

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable

internal val RecentExchangesLambda: @Composable LazyGridItemScope.() -> Unit = {
    SectionTitle(icon = Icons.Outlined.Check, text = "Последние обмены")
}
