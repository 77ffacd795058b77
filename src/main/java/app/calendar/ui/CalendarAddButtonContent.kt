/*
 * Lays out an add button's content inside a row, such as a button's content slot: a small icon, a
 * fixed gap, then a one-line label.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.CalendarAddButtonContent() {
    // The icon has no content description because the text label beside it already names the
    // action.
    Icon(Icons.Default.Add, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text(
        text = "Добавить",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
