/*
 * Draws a one-line, ellipsized read-all label; as a RowScope extension it can be called only
 * inside row content, such as a button's.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.ReadAllButtonLabel() {
    Text(
        text = "Прочитать все",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
