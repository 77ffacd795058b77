package app.calendar.ui

import androidx.compose.foundation.contextmenu.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.functions.TwoArgFunction

/**
 * Either timestamp may be null, and each text line has its own fallback.
 */
internal class CalendarFeedActiveContent(
    val createdAt: String?,
    val lastUpdatedAt: String?
) : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val arrangement = Arrangement.spacedBy(10.dp)
        val alignment = Alignment.Start
        Column(verticalArrangement = arrangement, horizontalAlignment = alignment) {
            // With no createdAt the suffix is empty, so the message goes straight from the first
            // part to the closing period. A null from a_2.B also gives an empty suffix.
            val createdSuffix =
                if (createdAt == null) {
                    ""
                } else {
                    val suffix = a_2.B(" — адрес создан ", formatEventTime(createdAt))
                    suffix.orEmpty()
                }
            val message =
                a_2.C(
                    "Подписка на календарь семьи уже активна", createdSuffix, ".\n\nПоказать адрес повторно нельзя: он хранится только в виде хеша — восстановить его нельзя. Кто знает адрес — читает календарь семьи."
                )
            Text(
                message,
                style = MaterialTheme.typography.bodyMedium
            )
            // A null lastUpdatedAt and a null from a_2.B both fall back to the same
            // not-yet-updated text.
            val updatedText =
                if (lastUpdatedAt == null) {
                    "Внешний календарь ещё не обновлялся"
                } else {
                    val updated =
                        a_2.B(
                            "Последнее обновление внешним календарём: ",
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
