package app.util

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Reads the server's timestamps. */
object DateTimeParser {
    /**
     * An ISO instant ("2025-05-01T09:00:00Z") as local date-time in the device's zone, or a local
     * date-time without zone as it is; null when the text is blank or neither.
     */
    @JvmStatic
    fun parse(text: String?): LocalDateTime? {
        if (text.isNullOrBlank()) return null
        return runCatching { Instant.parse(text).atZone(ZoneId.systemDefault()).toLocalDateTime() }
            .getOrElse { runCatching { LocalDateTime.parse(text) }.getOrNull() }
    }

    @JvmStatic
    fun parseDateTime(text: String?): LocalDateTime? = parse(text)

    /** A timestamp as the share dialog shows it ("01.05.2025 09:00"); the text itself when unreadable. */
    @JvmStatic
    fun format(text: String): String = parse(text)?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")) ?: text

    /** The monday of [date]'s week. */
    @JvmStatic
    fun weekStartOf(date: LocalDate): LocalDate = date.minusDays((date.dayOfWeek.value - DayOfWeek.MONDAY.value).toLong())
}
