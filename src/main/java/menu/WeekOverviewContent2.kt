/*
 * Lays out a full-screen week overview as a padded column of three parts. The header has a close
 * icon, a title over the week's date range, and up/down arrows. The body fills the remaining
 * height, and the footer holds a pill-shaped week navigator and a text button. Every button only
 * invokes one of the supplied callbacks, so the shown week depends wholly on the weekState the
 * caller passes in. The header arrows and the footer navigator take separate previous/next
 * callbacks.
 */
package menu

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * dayContent and weekDaysContent are untyped function values handed on unchanged to
 * WeekOverviewBody; this class never calls them.
 */
class WeekOverviewContent2(
    val onClose: () -> Unit,
    val onPreviousWeek: () -> Unit,
    val onNextWeek: () -> Unit,
    val weekState: MenuData,
    val isCompact: Boolean,
    val dayContent: Function2<*, *, *>,
    val weekDaysContent: Function1<*, *>,
    val onCancel: () -> Unit,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = onClose
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                // weight(1f) gives the title column the width left beside the icons, so long text
                // ellipsizes rather than pushing the arrows out. The range end is weekStart plus 6
                // days, so a week starting on a Monday ends on Sunday.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = "\u041e\u0431\u0437\u043e\u0440 \u043d\u0435\u0434\u0435\u043b\u0438",
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Date range of the displayed week
                    Text(
                        text = weekState.weekStart.format(shortDateFormatter) + " \u2013 " +
                            weekState.weekStart.plusDays(6L).format(shortDateFormatter),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // These arrows use onPreviousWeek and onNextWeek, not the footer's onPrevious and
                // onNext.
                IconButton(
                    onClick = onPreviousWeek
                ) {
                    Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
                }
                IconButton(
                    onClick = onNextWeek
                ) {
                    Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // weight(1f) gives the body all the height left after the header, the footer and both
            // 8 dp spacers. That constrained scope, isCompact and the week data go to
            // WeekOverviewBody.
            BoxWithConstraints(
                modifier = Modifier.weight(1f)
            ) {
                WeekOverviewBody(isCompact, weekState, dayContent, weekDaysContent)(this)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // RoundedCornerShape(50) rounds each corner by half the shorter side, which gives
                // a pill outline.
                Surface(
                    shape = RoundedCornerShape(50),
                    color = MaterialTheme.colorScheme.surfaceVariant
                ) {
                    WeekNavigationRow(
                        onPrevious = onPrevious,
                        weekState = weekState,
                        onNext = onNext
                    )()
                }
                // The weighted spacer pushes the text button to the far end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // This button calls onCancel, not onClose, so the footer and header close actions
                // stay separately wired.
                TextButton(
                    onClick = onCancel
                ) {
                    Text("Закрыть")
                }
            }
        }
    }
}
