/*
 * Supplies fixed cancel wording as composable row content; the singleton is itself the function
 * and draws one line, ellipsized when too long.
 */
package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object CancelLabel : @Composable (RowScope) -> Unit {
  @Composable
  override operator fun invoke(modifier: RowScope) {
    Text(text = "Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
  }
}
