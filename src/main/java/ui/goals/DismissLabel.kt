/*
 * Provides a singleton composable row-content function that shows cancel wording as a single line,
 * truncated with an ellipsis.
 */
package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object DismissLabel : @Composable (RowScope) -> Unit {
  @Composable
  override operator fun invoke(modifier: RowScope) {
    Text(text = "Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
  }
}
