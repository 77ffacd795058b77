/*
 * Draws a fixed one-line row label that ends in an ellipsis when space runs short.
 */
package app.notes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.CancelButtonLabel() {
    Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
