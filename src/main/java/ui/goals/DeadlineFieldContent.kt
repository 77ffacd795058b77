/*
 * Builds the inner row of a deadline field: a calendar icon, the deadline caption and, when a
 * clear label is given, a reset button. Pressing that button reports null through the supplied
 * callback.
 */
package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class DeadlineFieldContent(val deadlineText: String, val clearText: String?, val onClear: (String?) -> Unit) : @Composable (RowScope) -> Unit {
  @Composable
  override operator fun invoke(modifier: RowScope) {
        Icon(imageVector = Icons.Default.DateRange, contentDescription = null, modifier = Modifier.size(size = 18.dp))
        Spacer(modifier = Modifier.width(8.dp))
        // The RowScope parameter supplies weight, so the caption takes all leftover width and
        // ellipsizes instead of pushing the button out of the row.
        Text(text = "Срок: " + deadlineText, modifier = with(modifier) { Modifier.weight(1.0f) }, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
        when {
          clearText != null -> {
            // Keyed on onClear, the click lambda is reused across recompositions until the
            // callback changes; clearText's value only decides whether the button appears.
            val onClearClick = remember(onClear) { { onClear(null) } }
            TextButton(onClick = onClearClick) { ResetButtonContent(this) }
          }
        }
  }
}
