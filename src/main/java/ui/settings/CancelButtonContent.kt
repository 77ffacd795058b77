/*
 * Draws the single-line cancel label in the theme's error color, cut with an ellipsis when the row
 * is too narrow.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
private fun RowScope.CancelButtonContent() = Text(
    "Отменить",
    color = MaterialTheme.colorScheme.error,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
)
