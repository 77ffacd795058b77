/*
 * Renders a single-line close label inside a row and truncates it with an ellipsis when space runs
 * short.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.CloseButtonContent2() {
    Text("Закрыть", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
