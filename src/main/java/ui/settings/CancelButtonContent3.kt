/*
 * Renders a single-line cancel label inside a row scope, such as a button's content, ending in an
 * ellipsis when space runs out.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.CancelButtonContent3() {
    Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
