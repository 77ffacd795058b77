package investments

// The investment dialogs' frame under the parameter names they use: the app's EditDialogScaffold
// with the action buttons in one row at the end.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun EditDialogScaffold(
    onDismiss: () -> Unit,
    title: String,
    form: @Composable ColumnScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
) = app.ui.scaffold.EditDialogScaffold(
    onDismissRequest = onDismiss,
    title = title,
    content = form,
    actions = {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) { actions() }
    },
)
