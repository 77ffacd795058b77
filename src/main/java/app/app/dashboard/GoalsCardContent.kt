/*
 * Renders one vertical block per goal in list order, each made of a title row, an optional
 * progress bar and a summary row with an optional deadline. Progress and target are read again
 * from the same goal in each of the three scopes that need them. The percent label and the bar
 * appear only for a present, positive target, while the summary text depends only on whether a
 * target is present. Nothing is remembered between recompositions, and the blocks are emitted
 * straight into the layout that calls invoke.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.scaffold.KlubochekProgressBar as LineProgressBar
import app.format.DateFormats
import app.format.MoneyFormat

import java.time.Instant
import java.time.ZoneId

import ru.drabetra.klubochek.data.models.DashboardGoal

/** Body of the goals card: one block with title, progress and summary per goal. */
class GoalsCardContent(
    val goals: List<DashboardGoal>,
) {
    /**
     * Emits one Column per goal with 8dp between its children, and emits nothing for an empty
     * list.
     */
    @Composable
    operator fun invoke() {
        for (goal in goals) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all the width the percent label leaves, and a
                    // long title is cut to one line with an ellipsis.
                    Text(
                        text = goal.title,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.weight(1f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    val progress = goal.progress.toDouble()
                    val target = goal.target
                    // A null, zero or negative target skips the percent label, which also keeps
                    // the division below from running with a zero divisor.
                    if (target != null && target > 0.0) {
                        // toInt truncates toward zero and nothing clamps the result, so progress
                        // 250 of target 1000 gives 25, and 1500 of 1000 gives 150.
                        val percent = (100 * progress / target).toInt()
                        Text(
                            text = "$percent%",
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            softWrap = false,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                val progress = goal.progress.toDouble()
                val target = goal.target
                if (target != null && target > 0.0) {
                    // The ratio is computed in Float and clamped to 0..1, so 1500 of 1000 fills
                    // the bar completely while the label above reads 150%.
                    LineProgressBar(
                        progress = (progress.toFloat() / target.toFloat()).coerceIn(0f, 1f),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = MaterialTheme.colorScheme.surfaceVariant,
                        height = 6.dp,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val progress = goal.progress.toDouble()
                    val target = goal.target
                    // This branch only checks for null, so a target of zero or below still gets
                    // the "progress of target" wording even though the bar and percent are hidden.
                    val summary =
                        if (target != null) {
                            "${MoneyFormat.formatRubles(progress)} из ${MoneyFormat.formatRubles(target)}"
                        } else {
                            "Накоплено: ${MoneyFormat.formatRubles(progress)} · без целевой суммы"
                        }
                    // The summary takes the width left over by the deadline text and may wrap to
                    // two lines before it is ellipsized.
                    Text(
                        text = summary,
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.weight(1f),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    val deadline = goal.deadline
                    // Instant.parse throws for a string that is not an ISO instant, and the shown
                    // date follows the device's default zone, so one instant can display as
                    // different days on devices in different zones.
                    if (deadline != null) {
                        // Deadline is an ISO instant; shown as a local date
                        val date = Instant.parse(deadline).atZone(ZoneId.systemDefault()).toLocalDate()
                        Text(
                            text =
                                "до ${
                                    DateFormats.formatDate(
                                        date,
                                    )
                                }",
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}
