/*
 * Draws the one-line "Отмена" (Cancel) button label, cut with an ellipsis when it does not fit.
 */
package app.ui.budget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private object CancelButtonLabel2 {
    @Composable operator fun invoke() { Text("Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis) }
}
