/*
 * Row-scoped composable label that shows the fixed text "Отмена" on one line, ending in an
 * ellipsis when it does not fit.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object CancelButtonLabel2 {
    @Composable
    operator fun RowScope.invoke() {
        Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
