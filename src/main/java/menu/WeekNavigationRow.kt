/*
 * Draws a compact horizontal control with a back arrow, a label showing the week number of
 * weekState.weekStart, and a forward arrow. The arrows only pass taps to onPrevious and onNext.
 * The label is recomputed from weekState on each recomposition, so the caller must supply new week
 * data for it to change.
 */
package menu

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.temporal.WeekFields

class WeekNavigationRow(
    val onPrevious: () -> Unit,
    val weekState: MenuData,
    val onNext: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The label is capped at 96 dp wide and ellipsized. Under ISO rules weeks start on Monday
        // and week 1 holds the year's first Thursday, so early-January days can read week 52 or
        // 53.
        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onPrevious
            ) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            // ISO week number of the displayed week
            Text(
                text = "\u041d\u0435\u0434\u0435\u043b\u044f ${weekState.weekStart.get(WeekFields.ISO.weekOfWeekBasedYear())}",
                modifier = Modifier.widthIn(max = 96.dp),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )
            IconButton(
                onClick = onNext
            ) {
                Icon(Icons.Default.ArrowForward, contentDescription = null)
            }
        }
    }
}
