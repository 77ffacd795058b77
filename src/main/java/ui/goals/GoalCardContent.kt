/*
 * Renders one savings goal as a clickable card. The card shows a title with a status badge, an
 * optional description, a progress bar and amount line, a deadline line, and up to three recent
 * update rows. The class captures the goal and both callbacks when it is constructed, and invoking
 * it emits the composable tree. The goal's progress and target become one clamped fraction, which
 * drives the bar, the percentage text and, together with status, the accent color.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package ui.goals

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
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
import app.model2.GoalStatus
import app.ui.scaffold.KlubochekProgressBar
import ru.drabetra.klubochek.data.models.Goal
import java.time.LocalDate
import kotlin.math.abs

class GoalCardContent(
    private val onLongClick: () -> Unit,
    private val onClick: () -> Unit,
    private val goal: Goal,
) {
    /**
     * Each section reads only the captured goal, and the fraction computed for the bar is reused
     * by the percentage label, so the two always agree.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(onLongClick = onLongClick, onClick = onClick),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // With fill = false the title takes only the width it needs, leaving the badge
                // room at the end; longer titles wrap to two lines and then ellipsize.
                @Suppress("MaxLineLength")
                Text(
                    text = goal.title,
                    modifier = Modifier.weight(1f, fill = false),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.width(8.dp))
                GoalStatusBadge(goal.status)
            }

            // Null, empty and whitespace-only descriptions all become null, so no empty text line
            // is added to the spaced column.
            val description = goal.description?.takeIf { !it.isBlank() }
            if (description != null) {
                @Suppress("MaxLineLength")
                Text(
                        text = description,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodyMedium,
                )
            }

            @Suppress("MaxLineLength")
            val progress = goal.progress
            val target = goal.target
            // The fraction is clamped to 0..1, and a missing, zero or negative target gives 0
            // without dividing. Example: progress 2500 with target 10000 gives 0.25, and 12000 of
            // 10000 gives 1.0.
            val fraction = if (target != null && target > 0.0) {
                (progress / target).coerceIn(0.0, 1.0)
            } else {
                0.0
            }

            // A goal with DONE status gets the secondary color and every other goal gets primary;
            // the same color tints the percentage text below.
            @Suppress("MaxLineLength")
            val progressColor = if (goal.status == GoalStatus.DONE) {
                MaterialTheme.colorScheme.secondary
 } else if (fraction >= 1.0) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.primary
            }
            // The bar appears whenever a target exists, even a zero one, which then shows as
            // empty.
            if (target != null) {
                KlubochekProgressBar(
                    progress = fraction.toFloat(),
                    color = progressColor,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                    height = 8.dp,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a target the line reads "saved of target"; without one it reports only the
                // accumulated amount.
                val progressText = if (target != null) {
                    MoneyFormat.format(progress) + " из " + MoneyFormat.format(target)
                } else {
                    "Накоплено " + MoneyFormat.format(progress)
                }
                Text(
                    text = progressText,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
                if (target != null) {
                    // Rounds the clamped fraction to a whole percent, so 0.256 becomes 26; since
                    // the fraction never exceeds 1.0, the value stays within 0..100.
                    val percent = Math.round(fraction * 100).toInt()
                    Text(
                        text = "${percent.coerceAtMost(100)}%",
                        color = progressColor,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }

            val deadline = goal.deadline
            if (deadline != null) {
                // An unparseable deadline yields null, which keeps the card non-urgent and shows a
                // dash instead of a date.
                val deadlineDate = DateFormats.parseIsoDate(deadline)
                // Urgent means the deadline is strictly before today and the goal is not DONE, so
                // a deadline of today is not urgent yet. Urgency switches the prefix to a warning
                // sign and the text to the error color with medium weight.
                val isUrgent = deadlineDate?.isBefore(LocalDate.now()) == true &&
                        goal.status != GoalStatus.DONE
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = (if (isUrgent) "⚠ " else "📅 ") +
                                (DateFormats.parseIsoDate(deadline)?.let { "до " + DateFormats.formatDate(it) } ?: "—"),
                        color = if (isUrgent) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        fontWeight = if (isUrgent) {
                            FontWeight.Medium
                        } else {
                            FontWeight.Normal
                        },
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            val updates = goal.updates
            if (updates.isNotEmpty()) {
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                )
                // Only the first three updates in list order are shown; the card does not sort
                // them.
                val latest = updates.take(3)
                latest.forEach { update ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Zero counts as a gain and gets a plus sign and the primary color. A
                        // negative delta gets a typographic minus sign and the error color, and
                        // the amount is formatted from the absolute value so the sign is never
                        // doubled; -150 becomes the minus followed by the formatted 150.
                        @Suppress("MaxLineLength")
                        val deltaText = (if (update.delta >= 0) {
                            "+"
                        } else {
                            "−"
                        }) + MoneyFormat.format(abs(update.delta))
                        val deltaColor = if (update.delta >= 0) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.error
                        }
                        Text(
                            text = deltaText,
                            modifier = Modifier.weight(1f, fill = false),
                            color = deltaColor,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // When the note is missing or blank, a weighted spacer takes its place so
                        // the author emoji still sits at the row's end.
                        update.note?.takeIf { !it.isBlank() }?.let { note ->
                            Text(
                                text = note,
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        } ?: Spacer(Modifier.weight(1f))
                        // The emoji is left out when the update has no creator or the creator has
                        // no emoji.
                        update.createdBy?.avatarEmoji?.let { emoji ->
                            Text(
                                text = emoji,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                    }
                }
            }
        }
    }
}
