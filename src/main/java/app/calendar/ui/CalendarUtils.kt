/*
 * Calendar helpers with no mutable state: a fixed list of eight event categories, which
 * EventEditViewModel takes as its starting category list, tag cleanup, conversion of a
 * device-local time to a UTC instant string, and the week ordinals of a date within its month.
 */
package app.calendar.ui

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import ru.drabetra.klubochek.data.models.EventCategoryDto

public object CalendarUtils {
    public val categories: List<EventCategoryDto>

    init {
        categories = listOf(
            EventCategoryDto(
                "family",
                "Семья",
                "🧶",
                "orange",
                false
            ),
            EventCategoryDto(
                "birthday",
                "День рождения",
                "🎂",
                "rose",
                false
            ),
            EventCategoryDto(
                "school",
                "Школа/сад",
                "🎒",
                "emerald",
                false
            ),
            EventCategoryDto(
                "work",
                "Работа",
                "💼",
                "amber",
                false
            ),
            EventCategoryDto(
                "health",
                "Здоровье",
                "🩺",
                "rose",
                false
            ),
            EventCategoryDto(
                "payment",
                "Платежи",
                "💳",
                "teal",
                false
            ),
            EventCategoryDto(
                "personal",
                "Личное",
                "🧩",
                "pink",
                false
            ),
            EventCategoryDto(
                "other",
                "Другое",
                "📌",
                "stone",
                false
            )
        )
    }

    /**
     * Trims each tag, drops the ones left empty and keeps the last 20, duplicates included: [" a
     * ", " ", "b"] gives ["a", "b"].
     */
    public fun normalizeTags(list: List<String>): List<String> {
        val listTrimmed = ArrayList<String>(list.size)
        val it = list.iterator()
        while (it.hasNext()) {
            listTrimmed.add(it.next().trim())
        }
        val listFiltered = ArrayList<String>()
        for (value in listTrimmed) {
            if (value.length > 0) {
                listFiltered.add(value)
            }
        }
        return listFiltered.takeLast(20)
    }

    public fun toIsoInstant(localDateTime: LocalDateTime): String {
        // Treats the time as wall-clock time in the device's zone and prints the UTC instant with
        // a trailing Z; three hours ahead of UTC, 12:00 becomes 09:00Z.
        return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toString()
    }

    // Returns the weekday's ordinal within the month and the week of the month,
    // each capped at 4, with -1 marking the last occurrence / last week.
    public fun getWeekOrdinals(localDate: LocalDate): Pair<Int, Int> {
        val weekday = localDate.dayOfWeek.value - 1
        val dayOfWeek = localDate.withDayOfMonth(1).dayOfWeek.value - 1
        val dayOfMonth = localDate.dayOfMonth
        // first day of the month falling on the same weekday
        val dayOfM = ((weekday - dayOfWeek + 7) % 7) + 1
        // Occurrence number: in a 31-day month starting on a Wednesday, the 15th (a Wednesday) has
        // dayOfM 1 and weekNum 3.
        val weekNum = ((dayOfMonth - dayOfM) / 7) + 1
        val monthEndDay = localDate.withDayOfMonth(localDate.lengthOfMonth()).dayOfMonth
        // last day of the month falling on the same weekday
        val lastSameWeekday = ((monthEndDay - dayOfM) / 7) * 7 + dayOfM
        // Being the last occurrence wins over the count, so the 29th in that month gives -1; a
        // fifth occurrence is always the last.
        val weekdayOrdinal = if (dayOfMonth >= lastSameWeekday) -1 else weekNum.coerceAtMost(4)
        // Row in a Monday-first grid: (2 + 15 - 1) / 7 + 1 = 3 for the 15th above.
        val weekOfMonth = (dayOfWeek + dayOfMonth - 1) / 7 + 1
        val lastWeekStart = monthEndDay - (localDate.withDayOfMonth(monthEndDay).dayOfWeek.value - 1)
        // Rows 5 and 6 and the month's last row give -1; with the 31st on a Friday, that last row
        // starts on the 27th.
        val weekOrdinal = if ((dayOfMonth < lastWeekStart || weekOfMonth < 4) && weekOfMonth < 5) {
            weekOfMonth.coerceAtMost(4)
        } else {
            -1
        }
        return Pair(weekdayOrdinal, weekOrdinal)
    }
}
