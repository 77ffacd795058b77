/*
 * Renders a one-line "Отключить" label for a button row in the theme's error color, with an
 * ellipsis if the text is too long.
 */
package ui.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
private fun androidx.compose.foundation.layout.RowScope.DisableButtonContent() {
    Text("Отключить", color = MaterialTheme.colorScheme.error, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
