/*
 * Shows each dashboard list as a row with its emoji, a title that takes the remaining width, and a
 * label counting unchecked items. Rows go straight into the caller's layout rather than a lazy
 * list, so every list is composed at once.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.DashboardList

@Composable
fun ListsCardContent(lists: List<DashboardList>) {
  // Emits one Row per list, in list order; an empty list emits nothing.
  lists.forEach { list ->
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
          Text(text = list.emoji, style = MaterialTheme.typography.titleLarge)
          Spacer(modifier = Modifier.width(8.dp))
          // weight(1f) gives the title all the width left after the emoji, the 8 dp spacer and the
          // count, so a long title is ellipsized rather than pushing the count out.
          Text(
              text = list.title,
              modifier = Modifier.weight(1f),
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
              style = MaterialTheme.typography.bodyLarge)
          // The count follows a fixed prefix and is likewise limited to one line with an ellipsis.
          Text(
              text = "Осталось: ${list.uncheckedCount}",
              style = MaterialTheme.typography.labelMedium,
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis)
        }
  }
}
