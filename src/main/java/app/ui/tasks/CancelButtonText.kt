/*
 * Single-line cancel label for button content, ending in an ellipsis when too long; the RowScope
 * receiver limits callers to row content.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object CancelButtonText {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Отмена",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
