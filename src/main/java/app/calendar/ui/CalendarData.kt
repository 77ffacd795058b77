package app.calendar.ui

import java.time.LocalDate
import java.time.YearMonth
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.EventCategoryDto

/** Данные экрана календаря: месяц, события, категории и выбранный день. */
data class CalendarData(
    val month: YearMonth,
    val events: Map<LocalDate, List<Event>>,
    val categories: List<EventCategoryDto>,
    val selectedDate: LocalDate?,
)
