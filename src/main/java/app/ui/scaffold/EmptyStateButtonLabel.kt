/*
 * Returns a RowScope slot, for example for button content, that shows text on one line and ends it
 * with an ellipsis when it is too long.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

fun EmptyStateButtonLabel(
    text: String,
): @Composable RowScope.() -> Unit = {
    Text(text = text, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
