/*
 * Renders a single-line logout label inside a row scope, tinted with the current theme's error
 * color and ending in an ellipsis when too long.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.LogoutButtonContent2() {
    Text("Выйти", color = MaterialTheme.colorScheme.error, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
