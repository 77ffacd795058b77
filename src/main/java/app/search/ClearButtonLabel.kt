/*
 * Renders a fixed label in labelMedium style on one ellipsized line; as a RowScope extension it
 * can only be called inside a Row's content.
 */
package app.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object ClearButtonLabel {
    @Composable
    fun RowScope.Label() {
        Text(
            "Очистить",
            style = MaterialTheme.typography.labelMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
