/*
 * Shows the Russian cancel label on one line, cutting it off with an ellipsis if space runs short.
 */
package app.calendar.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object CancelButtonLabel {
    @Composable
    operator fun invoke() {
        Text(
            text = "Отмена",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
