/*
 * Draws the cancel button's label on one line, ending in an ellipsis when the row is too narrow.
 */
package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.CancelButtonContent() {
    Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
