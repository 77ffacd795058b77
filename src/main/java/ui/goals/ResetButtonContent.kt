/*
 * Renders a single-line «Сбросить» label for a button row, cut with an ellipsis when too long.
 */
package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object ResetButtonContent : @Composable (RowScope) -> Unit {
@Composable
override fun invoke(scope: RowScope) {
    Text("Сбросить", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
}
