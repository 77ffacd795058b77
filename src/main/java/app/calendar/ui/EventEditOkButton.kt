/*
 * Supplies the event editor's confirm button label as a RowScope composable, with the same
 * single-line, ellipsized "ОК" text as the dialog button.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object EventEditOkButton {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            "ОК",
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
