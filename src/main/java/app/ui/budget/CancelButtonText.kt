/*
 * Renders the label "Отмена" on a single line, ellipsized when it does not fit, and is called like
 * a composable through invoke.
 */
package app.ui.budget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object CancelButtonText {
    @Composable
    operator fun invoke() {
        Text(
            "Отмена",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
