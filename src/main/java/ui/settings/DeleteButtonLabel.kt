/*
 * Renders a one-line delete label in the theme's error colour, with an ellipsis when the text is
 * too long for the row.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
private fun RowScope.DeleteButtonLabel() {
    Text("Удалить", maxLines = 1, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.error)
}
