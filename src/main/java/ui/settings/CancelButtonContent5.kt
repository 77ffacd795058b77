/*
 * Supplies button row content: a single text label that stays on one line and ends with an
 * ellipsis when too long.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

val CancelButtonContent5: @Composable RowScope.() -> Unit = {
    Text(text = "Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
