/*
 * Shows the save label on a single line, ending it with an ellipsis when it does not fit.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.SaveButtonText() {
    Text("Сохранить", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
