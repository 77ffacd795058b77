/*
 * Supplies the delete wording as composable row content from a singleton function, tinted with the
 * theme's error colour and cut to one ellipsized line.
 */
package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object DeleteLabel : @Composable (RowScope) -> Unit {
  @Composable
  override operator fun invoke(modifier: RowScope) {
    Text(text = "Удалить", color = MaterialTheme.colorScheme.error, overflow = TextOverflow.Ellipsis, maxLines = 1)
  }
}
