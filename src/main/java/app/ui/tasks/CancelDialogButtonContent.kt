/*
 * Dialog cancel button body that renders the same one-line, ellipsized cancel label as the plain
 * cancel button.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal val CancelDialogButtonContent: @Composable RowScope.() -> Unit = {
    Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
