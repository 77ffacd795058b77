/*
 * Button label object for a RowScope content slot: one line of fixed Russian text in the theme's
 * error colour, cut off with an ellipsis on overflow.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object ErrorButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = run {
        // The colour is read from the MaterialTheme in effect during composition, so it follows
        // whatever theme surrounds the button.
        MaterialTheme.colorScheme.error.let { errorColor ->
            @Suppress("DEPRECATION")
            androidx.compose.material3.Text(
                text = "Отозвать",
                color = errorColor,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
                minLines = 1,
            )
        }
        Unit
    }
}
