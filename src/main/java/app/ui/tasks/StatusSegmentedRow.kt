/*
 * Draws one segmented button per statusOptions entry, each destructured into a status and its
 * label. The entry equal to selectedStatus is shown as selected. Taps report that entry's status
 * through onStatusChange.
 */
package app.ui.tasks

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model2.TaskStatus

class StatusSegmentedRow(
  private val selectedStatus: TaskStatus,
  private val onStatusChange: (TaskStatus) -> Unit
) {
  @Composable
  fun SingleChoiceSegmentedButtonRowScope.Content() {
    statusOptions.forEachIndexed { index, (status, label) ->
      val selected = selectedStatus == status
      // Keyed on the callback and status, so each button keeps the same click lambda across
      // recompositions.
      val onClick = remember(onStatusChange, status) {
        { onStatusChange(status) }
      }
      SegmentedButton(
          selected = selected,
          onClick = onClick,
          shape = SegmentedButtonDefaults.itemShape(index = index, count = statusOptions.size),
          modifier = Modifier.weight(1f),
          icon = {},
          label = { Text(label) },
      )
    }
  }
}
