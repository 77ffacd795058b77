/*
 * Builds a two-line dashboard header from the device clock. The first line is a greeting chosen by
 * the current hour and addressed to the user's display name; the second is today's date in
 * Russian. Both values are read directly on composition, with no remembered state, so they change
 * only when the composable recomposes. Each line is limited to one line and ends in an ellipsis
 * when too long.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ru.drabetra.klubochek.data.models.MeResponse
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * GreetingHeader — приветствие + текущая дата в начале дашборда.
 *
 * Приветствие зависит от времени суток (ночь/утро/день/вечер), дата выводится
 * полным названием дня недели с заглавной буквы, днём и месяцем.
 */
@Composable
fun GreetingHeader(meResponse: MeResponse) {
    // LocalTime.now() reads the system default zone, and its hour runs from 0 to 23.
    val now = LocalTime.now()
    // The branches are tested top to bottom, so each bound is exclusive. 05:59 gives night, 06:00
    // morning, 12:00 day, and 18:00 through 23:59 evening.
    val greeting = when {
        now.hour < 6 -> "Доброй ночи"
        now.hour < 12 -> "Доброе утро"
        now.hour < 18 -> "Добрый день"
        else -> "Добрый вечер"
    }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            "$greeting, ${meResponse.userOrNull().displayName}!",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow =  TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleLarge
        )
        // The Russian locale writes the weekday in lower case. replaceFirstChar upper-cases only
        // the first character, so the rest of the weekday, the day number and the month stay as
        // formatted.
        val dateLabel = LocalDate.now()
            .format(DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale("ru")))
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
        Text(
            dateLabel,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow =  TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
