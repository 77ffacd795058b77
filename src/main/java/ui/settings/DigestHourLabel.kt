/*
 * Row label that shows a digest hour as a zero-padded whole-hour time.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.DigestHourLabel(hour: Int) {
    // weight(1f) gives the label the row's leftover width; with hour 7, "%02d" makes the text end
    // in "07:00".
    Text(
        modifier = Modifier.weight(1f),
        text = "В %02d:00".format(hour),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
