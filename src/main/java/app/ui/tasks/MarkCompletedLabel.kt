/*
 * Single-line label for marking a task completed, shortened with an ellipsis when the row is too
 * narrow.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object MarkCompletedLabel {
  @Composable
  fun RowScope.Content() {
    Text(
        text = "Отметить выполненной",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
  }
}
