/*
 * Row-scoped composable content that draws the cancel label on one line, ending in an ellipsis if
 * it overflows.
 */
package app.ui.assets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

val CancelTextLambda: @Composable RowScope.() -> Unit = {
    Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
