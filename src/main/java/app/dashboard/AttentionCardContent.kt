/*
 * Builds the body of a dashboard attention card from three lists passed in at construction:
 * overdue tasks, today's events and overdue asset payments. It draws a warning header, then one
 * block for each non-empty list, always in that order. Each block has a count line and at most
 * three item rows. Nothing is fetched or filtered here, so the caller decides what counts as
 * overdue or today. If all three lists are empty, only the header is drawn.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.DateFormats
import app.format.MoneyFormat
import ru.drabetra.klubochek.data.models.DashboardAssetPayment
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.Task

/**
 * Holds the three lists the card renders. The class keeps no other state and never changes the
 * lists.
 */
class AttentionCardContent(
    private val overdueTasks: List<Task>,
    private val todayEvents: List<Event>,
    private val overduePayments: ArrayList<DashboardAssetPayment>,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description, so accessibility services announce only the
                // title text of the header.
                Icon(
                    imageVector = Icons.Outlined.Warning,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onErrorContainer
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the title all width left after the icon and spacer, so the
                // single-line ellipsis applies instead of the text running past the row.
                Text(
                    text = "Требует внимания",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f)
                )
            }

            if (overdueTasks.isNotEmpty()) {
                // count is the full list size, not the number of rows shown. For example, five
                // overdue tasks put 5 in this line while only three rows are listed.
                val count = overdueTasks.size
                Text(
                    text = "Просроченных задач: $count",
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // Only the first three items of each group are listed
                overdueTasks.take(3).forEach { task ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("•", style = MaterialTheme.typography.bodyMedium)
                        Spacer(Modifier.width(8.dp))
                        // The title takes weight(1f), so the date label on its right keeps its
                        // natural width and the title is what gets cut with an ellipsis.
                        Text(
                            task.title,
                            style = MaterialTheme.typography.bodyMedium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.weight(1f)
                        )
                        // A task without dueAt shows only the bullet and title, with no date
                        // label.
                        task.dueAt?.let {
                            Text(
                                DateFormats.formatOverdue(it),
                                style = MaterialTheme.typography.labelMedium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
                // With five tasks, three rows are drawn and rest is 5 - 3 = 2, so this line
                // reports the two hidden tasks. With three or fewer tasks, nothing extra appears.
                if (count > 3) {
                    val rest = count - 3
                    Text(
                        "и ещё $rest…",
                        style = MaterialTheme.typography.labelMedium,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }

            if (todayEvents.isNotEmpty()) {
                // The 4 dp spacer is added only when the tasks block above was drawn. It sits
                // between two 8 dp arrangement gaps, so blocks end up 8 + 4 + 8 = 20 dp apart
                // while rows inside a block are 8 dp apart.
                if (overdueTasks.isNotEmpty()) Spacer(Modifier.height(4.dp))
                val count = todayEvents.size
                Text(
                    text = "Событий сегодня: $count",
                    style = MaterialTheme.typography.bodyMedium,
                    softWrap = false,
                    maxLines = 1
                )
                // Event rows have no bullet, unlike task and payment rows.
                todayEvents.take(3).forEach { ev ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            ev.title,
                            style = MaterialTheme.typography.bodyMedium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.weight(1f)
                        )
                        // All-day events show a fixed label, so startAt is formatted only for
                        // timed events.
                        Text(
                            when {
                                ev.allDay -> "весь день"
                                else -> DateFormats.formatIsoDateTime(ev.startAt)
                            },
                            style = MaterialTheme.typography.labelMedium,
                            softWrap = false,
                            maxLines = 1
                        )
                    }
                }
                // Same remainder rule as for tasks: seven events list three rows and report 4
                // more.
                if (count > 3) {
                    val rest = count - 3
                    Text(
                        "и ещё $rest…",
                        style = MaterialTheme.typography.labelMedium,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }

            if (overduePayments.isNotEmpty()) {
                // The gap checks both earlier lists, so it appears whenever any block is drawn
                // above the payments.
                if (overdueTasks.isNotEmpty() || todayEvents.isNotEmpty()) {
                    Spacer(Modifier.height(4.dp))
                }
                val count = overduePayments.size
                Text(
                    text = "Просрочено платежей имущества: $count",
                    style = MaterialTheme.typography.bodyMedium,
                    softWrap = false,
                    maxLines = 1
                )
                overduePayments.take(3).forEach { p ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("•", style = MaterialTheme.typography.bodyMedium)
                        Spacer(Modifier.width(8.dp))
                        Text(
                            p.paymentTitle,
                            style = MaterialTheme.typography.bodyMedium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.weight(1f)
                        )
                        // The amount sits at the right edge at its natural width, because the
                        // weighted title before it absorbs the rest of the row.
                        Text(
                            text = MoneyFormat.formatRubles(p.paymentAmount),
                            style = MaterialTheme.typography.labelMedium,
                            softWrap = false,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
