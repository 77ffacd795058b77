/*
 * Supplies the event editor's cancel button label as a RowScope composable, kept to one unwrapped
 * line and ellipsized when space runs short.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object EventEditCancelButton {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            "Отмена",
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
