/*
 * Supplies a one-line "Сохранить" button label for Row content, cut off with an ellipsis when
 * space runs short.
 */
package investments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.SaveButtonLabel() {
    Text(text = "Сохранить", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
