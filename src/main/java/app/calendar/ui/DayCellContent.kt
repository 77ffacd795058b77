/*
 * Draws one day cell of the month grid: the day number inside a circle, with a row of event
 * stripes below it. All inputs are fixed vals, so a changed selection or event list needs a new
 * instance. invoke only turns the flags into colour and weight.
 */
package app.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import ru.drabetra.klubochek.data.models.Event

/**
 * size is the circle's diameter in dp. dayEvents belong to date, while eventsByDay is passed whole
 * to StripesRow.
 */
class DayCellContent(
    val size: Float,
    val selected: Boolean,
    val dayEvents: List<Event>,
    val eventsByDay: Map<LocalDate, List<Event>>,
    val date: LocalDate,
    val inMonth: Boolean,
    val hasError: Boolean,
    val isToday: Boolean
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Only the selected day gets a filled primary circle. Today is marked by bold text
            // alone.
            val cellBg = when {
                selected -> MaterialTheme.colorScheme.primary
                else -> Color.Transparent
            }
            Box(
                modifier = Modifier
                    .size(size.dp)
                    .clip(CircleShape)
                    .background(cellBg),
                contentAlignment = Alignment.Center
            ) {
                // The checks run in order, so selection wins: a selected day outside the month
                // still uses onPrimary, and hasError only colours an unselected day in the month.
                // Out-of-month numbers fade to 40% alpha.
                val numberColor = when {
                    selected -> MaterialTheme.colorScheme.onPrimary
                    !inMonth -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
                    hasError -> MaterialTheme.colorScheme.error
                    else -> MaterialTheme.colorScheme.onSurface
                }
                // The number stays on one line without wrapping, so a narrow cell cuts it off
                // instead of growing taller.
                Text(
                    text = date.dayOfMonth.toString(),
                    color = numberColor,
                    fontWeight = if (selected || isToday) {
                        FontWeight.SemiBold
                    } else {
                        FontWeight.Normal
                    },
                    style = MaterialTheme.typography.labelMedium.copy(fontSize = 12.sp),
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The stripes sit under the circle, 2 dp apart, set by the column's spacing.
            StripesRow(
                eventsToday = dayEvents,
                eventsByDay = eventsByDay
            )
        }
    }
}
