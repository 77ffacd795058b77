/*
 * Builds the body of a sheet for one chosen day: a header row with the formatted date and a close
 * button, then either an empty-state message or a scrollable list of events. All data and
 * callbacks come in through the constructor, and invoke only draws them, with no local state of
 * its own. Clicks go straight back to the caller through onEventClick and onCloseClick.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.events.EventsList
import java.time.LocalDate

class DayEventsSheetContent(
    val events: List<Event>,
    val eventColors: Map<Long, Int>,
    val onEventClick: (Event) -> Unit,
    val selectedDate: LocalDate,
    val onCloseClick: () -> Unit,
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The date format comes from the shared dayHeaderFormatter, so the header text
                // changes only with selectedDate.
                val formattedDate = selectedDate.format(AddressFormatter.dayHeaderFormatter)
                // Weight 1f gives the date all width the close button does not need. With one line
                // and an ellipsis, a long date is cut off instead of pushing the button off
                // screen.
                Text(
                    text = formattedDate,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                TextButton(onClick = onCloseClick, content = CalendarScreenSlots.closeLabel)
            }
            // An empty list shows a centered placeholder instead of an empty LazyColumn, so the
            // sheet never looks blank.
            if (events.isEmpty()) {
                Text(
                    text = "Нет событий",
                    modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                // The trailing argument selects the list content variant.
                val listContent = remember(events, eventColors, onEventClick) {
                    EventsList(events, eventColors, onEventClick, 2)
                }
                // The 400.dp height cap keeps the sheet from growing with the number of events.
                // Past that height the list scrolls inside the sheet.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    content = listContent,
                )
            }
        }
    }
}
