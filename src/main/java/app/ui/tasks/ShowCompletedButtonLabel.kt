/*
 * Defines a private composable that renders a one-line text label and can only be called inside a
 * row scope.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Label for the "Показать готовые" button. */
@Composable
private fun RowScope.ShowCompletedButtonLabel() {
    // A narrow row cuts the label off with an ellipsis instead of wrapping it onto a second line.
    Text("Показать готовые", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
