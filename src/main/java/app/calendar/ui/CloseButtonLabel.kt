/*
 * Supplies a single-line, ellipsized close-button label usable as RowScope content, such as a
 * Button's content lambda.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.functions.ThreeArgFunction

internal object CloseButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Закрыть", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
