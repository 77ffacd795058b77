/*
 * Draws the fixed save caption as a RowScope extension operator, so it is invoked as
 * SaveButtonLabel() inside row-scoped button content.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Общий label кнопки «Сохранить»: фиксированная однострочная надпись. */
internal object SaveButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Сохранить",
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
