/*
 * Draws the one-line "Сбросить" (Reset) button label, cut with an ellipsis when it does not fit.
 */
package app.ui.budget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private object ResetButtonLabel {
    @Composable
    operator fun invoke() {
        Text("Сбросить", maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
