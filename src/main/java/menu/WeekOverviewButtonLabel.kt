/*
 * Fills a button's row with a calendar icon, a fixed gap and a one-line week overview caption, in
 * that order.
 */
package menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Подпись кнопки недельного обзора меню: иконка календаря и текст.
 */
@Composable
fun RowScope.WeekOverviewButtonLabel() {
    // The null description leaves the icon decorative, since the caption names the action.
    Icon(Icons.Outlined.CalendarMonth, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    // An ellipsis keeps the caption on one line in narrow buttons.
    Text("Обзор недели", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
