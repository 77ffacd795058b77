/*
 * Renders the notice for a family calendar subscription that already exists. It is a column of two
 * texts: the first says the feed is active, gives the address creation time when known, and warns
 * that the address cannot be shown again; the second says when an external calendar last fetched
 * the feed.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Both timestamps are raw strings passed to formatEventTime; either may be null, which changes
 * only the wording, never the layout.
 */
internal class CalendarFeedActiveContent(
    val createdAt: String?,
    val lastUpdatedAt: String?
) {
    @Composable
    operator fun invoke() {
        val arrangement = Arrangement.spacedBy(10.dp)
        val alignment = Alignment.Start
        Column(verticalArrangement = arrangement, horizontalAlignment = alignment) {
            // With a null createdAt the sentence ends right after the word for active, so the
            // message never shows a dangling dash.
            val createdSuffix =
                if (createdAt == null) {
                    ""
                } else {
                    val suffix: String? = " — адрес создан " + formatEventTime(createdAt)
                    suffix.orEmpty()
                }
            val message =
                (
                    "Подписка на календарь семьи уже активна" + createdSuffix + ".\n\nПоказать адрес повторно нельзя: он хранится только в виде хеша — восстановить его нельзя. Кто знает адрес — читает календарь семьи."
                )
            Text(
                message,
                style = MaterialTheme.typography.bodyMedium
            )
            val updatedText =
                if (lastUpdatedAt == null) {
                    "Внешний календарь ещё не обновлялся"
                } else {
                    val updated: String? =
                        (
                            "Последнее обновление внешним календарём: " +
                            formatEventTime(lastUpdatedAt)
                        )
                    updated ?: "Внешний календарь ещё не обновлялся"
                }
            Text(
                text = updatedText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
