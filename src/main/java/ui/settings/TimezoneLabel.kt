/*
 * Shows the time zone as a one-line label inside a Row. It takes a weight-1 share of the row's
 * free width and ends overlong text with an ellipsis.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.TimezoneLabel(zone: String) {
    Text(
        text = "Пояс: $zone",
        modifier = Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
