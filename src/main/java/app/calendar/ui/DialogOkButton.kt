/*
 * Supplies a dialog confirm button's content as a RowScope composable: one unwrapped "ОК" line,
 * ellipsized when the row is too narrow.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object DialogOkButton {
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
