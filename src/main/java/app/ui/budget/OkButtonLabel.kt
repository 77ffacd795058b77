/*
 * Draws the one-line "ОК" button label, cut with an ellipsis when space runs out.
 */
package app.ui.budget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private object OkButtonLabel {
    @Composable operator fun invoke() { Text("ОК", maxLines = 1, overflow = TextOverflow.Ellipsis) }
}
