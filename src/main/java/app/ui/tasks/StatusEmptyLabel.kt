/*
 * Draws a centered placeholder message filling the width of a lazy list item for a task status
 * that has nothing to show. The text is picked from the status passed to the constructor.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.TaskStatus

class StatusEmptyLabel(private val status: TaskStatus) {
  @Composable
  fun LazyItemScope.Content() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
      // The when has no else branch and is used as a value, so it must cover every TaskStatus
      // constant. Adding a constant stops compilation until a branch is added here.
      val text = when (status) {
        TaskStatus.TODO -> "Ожидающих задач нет"
        TaskStatus.IN_PROGRESS -> "Задач в работе нет"
        TaskStatus.DONE -> "Готовых задач нет"
      }
      // Allows up to two lines before ellipsizing, so longer wording still fits on narrow screens.
      Text(
          text = text,
          style = MaterialTheme.typography.bodyMedium,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          textAlign = TextAlign.Center,
          maxLines = 2,
          overflow = TextOverflow.Ellipsis,
      )
    }
  }
}
