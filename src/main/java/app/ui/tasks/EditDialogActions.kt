/*
 * Renders the right-aligned cancel and submit button row of a task edit dialog. The class only
 * holds the dialog's form states and callbacks. Content builds a CreateTaskAction from them, and
 * the submit button invokes it. Cancel calls onCancel directly, and the same onCancel is also
 * handed to the action.
 */
package app.ui.tasks

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.TaskPriority
import app.model2.TaskStatus
import app.model2.Scope
import app.model2.TaskRecurrence
import app.functions.TwoArgFunction
import java.time.LocalTime

class EditDialogActions(
  private val onCancel: () -> Unit,
  private val hasChanges: Boolean,
  private val selectedIndex: Int?,
  private val onDateChanged: (Any?, Any?) -> Unit,
  private val title: MutableState<String>,
  private val titleError: MutableState<String?>,
  private val isSubmitting: MutableState<Boolean>,
  private val description: MutableState<String>,
  private val priority: MutableState<TaskPriority>,
  private val scope: MutableState<Scope>,
  private val dueDate: MutableState<String?>,
  private val assignee: MutableState<String?>,
  private val points: MutableState<String>,
  private val recurrence: MutableState<TaskRecurrence?>,
  private val hiddenFrom: MutableState<Set<String>>,
  private val isEditMode: Boolean
) {
  @Composable
  fun ColumnScope.Content() {
    // spacedBy with Alignment.End packs both buttons against the right edge with 4dp between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
      TextButton(
          onClick = onCancel,
      ) {
        Text("Отмена")
      }
      // The action is rebuilt only when one of these four keys changes. The state holders are not
      // keys, so the action keeps the holders it was first built with.
      val action = remember(hasChanges, selectedIndex, onDateChanged, onCancel) {
        // Java constructor, so the arguments go by position: child flag, interval, submit,
        // then the states in its order and the dismiss callback.
        CreateTaskAction(
            hasChanges,
            selectedIndex,
            TwoArgFunction { request, done -> onDateChanged(request, done) },
            title,
            titleError,
            isSubmitting,
            points,
            description,
            priority,
            dueDate,
            scope,
            assignee,
            recurrence,
            hiddenFrom,
            onCancel
        )
      }
      // Disabled while isSubmitting is true, so repeated taps cannot start a second submit.
      TextButton(
          onClick = { action.invoke() },
          enabled = !isSubmitting.value,
      ) {
        // Content is a member extension on RowScope. apply supplies the label as the dispatch
        // receiver, and the button's RowScope supplies the extension receiver.
        SubmitButtonLabel(isEditMode = isEditMode).apply { Content() }
      }
    }
  }
}
