/*
 * One-line submit button text: the save wording in edit mode, the create wording otherwise, with
 * an ellipsis when too wide.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class SubmitButtonLabel(
  private val isEditMode: Boolean
) {
  @Composable
  fun RowScope.Content() {
    Text(
        text = if (isEditMode) "Сохранить" else "Создать",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
  }
}
