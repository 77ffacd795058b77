/*
 * A single-line close label for a button in a row, cut off with an ellipsis when space runs short.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.CloseButtonText() {
    Text("Закрыть", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
