/*
 * Button label object for a RowScope content slot: a single line of fixed Russian text, cut off
 * with an ellipsis when space runs out, in the default colour and style.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object ReissueButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = run {
        @Suppress("DEPRECATION")
        androidx.compose.material3.Text(
            text = "Перевыпустить",
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1,
            minLines = 1,
        )
        Unit
    }
}
