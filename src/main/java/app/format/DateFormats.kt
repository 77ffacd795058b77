/*
 * Formats and parses dates for display with three shared Russian-locale patterns. ISO instant
 * strings are parsed, moved into the system default zone and compared with the current date there.
 * The year is printed only when it differs from the current one. Every date-time entry point goes
 * through formatRelativeDateTime, and parseIsoDate accepts a full instant or a plain date,
 * returning null rather than throwing.
 */
package app.format

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormats {

    val timeFormat: DateTimeFormatter
    val dayMonthFormat: DateTimeFormatter
    val dayMonthYearFormat: DateTimeFormatter

    init {
        val locale = Locale("ru", "RU")
        timeFormat = DateTimeFormatter.ofPattern("HH:mm", locale)
        dayMonthFormat = DateTimeFormatter.ofPattern("d MMMM", locale)
        dayMonthYearFormat = DateTimeFormatter.ofPattern("d MMMM yyyy", locale)
    }

    fun toIsoString(date: LocalDate): String = date.toString()

    fun formatDate(date: LocalDate): String =
            date.format(
                    if (date.year == LocalDate.now().year) dayMonthFormat else dayMonthYearFormat
            )

    fun formatIsoDate(iso: String): String {
        val zone = ZoneId.systemDefault()
        val now = Instant.now()
        val date = Instant.parse(iso).atZone(zone).toLocalDate()
        val today = now.atZone(zone).toLocalDate()
        return date.format(if (date.year == today.year) dayMonthFormat else dayMonthYearFormat)
    }

    fun formatInstantReadable(iso: String): String = formatIsoDateTime(iso)

    fun formatIsoDateTime(iso: String): String {
        val zone = ZoneId.systemDefault()
        val now = Instant.now()
        val dateTime = Instant.parse(iso).atZone(zone)
        val today = now.atZone(zone).toLocalDate()
        return formatRelativeDateTime(dateTime, today)
    }

    fun formatOverdue(iso: String): String {
        val zone = ZoneId.systemDefault()
        val now = Instant.now()
        val dateTime = Instant.parse(iso).atZone(zone)
        val today = now.atZone(zone).toLocalDate()
        return "просрочено: ${formatRelativeDateTime(dateTime, today)}"
    }

    /**
     * Today comes from the caller, taken in the same zone. A time of 09:05 on the day after today
     * gives the next-day word, then 09:05. A date two days off prints day and month, plus the year
     * only if it differs from today's.
     */
    fun formatRelativeDateTime(dateTime: ZonedDateTime, today: LocalDate): String {
        val date = dateTime.toLocalDate()
        val time = dateTime.toLocalTime()
        val prefix =
                when {
                    date == today -> "сегодня"
                    date == today.plusDays(1) -> "завтра"
                    date == today.minusDays(1) -> "вчера"
                    else ->
                            date.format(
                                    if (date.year == today.year) dayMonthFormat
                                    else dayMonthYearFormat
                            )
                }
        return "$prefix ${time.format(timeFormat)}"
    }

    @JvmStatic
    fun parseDate(value: String): LocalDate? = parseIsoDate(value)

    fun parseIsoDate(iso: String): LocalDate? {
        val zone = ZoneId.systemDefault()
        return runCatching { Instant.parse(iso).atZone(zone).toLocalDate() }
                .recoverCatching {
                    val trimmed = iso.trim()
                    LocalDate.parse(trimmed.substringBefore('T', trimmed))
                }
                .getOrNull()
    }
}
