/*
 * Renders a one-line cancel label inside a row scope, cutting off overflowing text with an
 * ellipsis.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
private fun RowScope.CancelButtonLabel() {
    Text(
        text = "Отмена",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
