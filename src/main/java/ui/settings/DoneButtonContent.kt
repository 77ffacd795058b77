/*
 * Private row-scoped composable showing a single-line label that ends in an ellipsis when space
 * runs short.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
private fun RowScope.DoneButtonContent() {
    Text("Готово", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
