/*
 * Puts a fixed one-line text label in a row-scoped button and ends it with an ellipsis when space
 * runs out.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.CalendarTextButtonOne() {
    Text(
        text = "Перевыпустить",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
