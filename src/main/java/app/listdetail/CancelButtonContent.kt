/*
 * Renders a single-line cancel label inside a row, cutting off any overflow with an ellipsis.
 */
package app.listdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.CancelButtonContent() {
    Text("Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
