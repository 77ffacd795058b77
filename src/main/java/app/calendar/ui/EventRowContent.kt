/*
 * Draws one event row with a coloured stripe, the caller's title, and a column holding the event
 * name and time. After those comes a badge for personal events. The time label comes from parsing
 * event.startAt and, for timed events, event.endAt through DateTimeParser.
 */
package app.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import app.model2.Scope
import app.util.DateTimeParser
import ru.drabetra.klubochek.data.models.Event

@Composable
fun EventRowContent(backgroundColor: Color, title: String, event: Event) {
    // All children are centred vertically, so the 28.dp stripe lines up with texts of different
    // heights.
    Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
    verticalAlignment = Alignment.CenterVertically) {
        // The stripe is 3.dp wide with rounded corners, and backgroundColor fills it.
        Box(modifier = Modifier.width(3.dp).height(28.dp).clip(
    RoundedCornerShape(2.dp)).background(backgroundColor))
        Spacer(Modifier.width(10.dp))
        Text(title, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives this column all remaining width, which pushes the optional badge to the
        // row's end edge.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(event.title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A null result here blanks the label even for all-day events, because the null check
            // comes before allDay.
            val startDateTime = DateTimeParser.parseDateTime(event.startAt)
            // Пустая строка, если начало не разобрано; иначе "весь день" или интервал времени
            val timeLabel =
                if (startDateTime == null) ""
                else if (event.allDay) "Весь день"
                else {
                    // The end time is parsed only for timed events. A missing or unparseable endAt
                    // gives null, and then only the start time is shown.
                    val endDateTime = event.endAt?.let { DateTimeParser.parseDateTime(it) }
                    val startLabel = startDateTime.toLocalTime().format(timeFormatter)
                    // With both times parsed, the label is the start, an en dash, then the end,
                    // each formatted by timeFormatter.
                    if (endDateTime == null) startLabel else "$startLabel – ${endDateTime.toLocalTime().format(timeFormatter)}"
                }
            Text(timeLabel, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // The badge is added only when scope equals Scope.PERSONAL. Every other scope leaves the
        // row without it.
        if (event.scope == Scope.PERSONAL) PersonalBadge()
    }
}
