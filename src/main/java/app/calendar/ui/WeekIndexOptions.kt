package app.calendar.ui

/** The week choices of a by-position monthly recurrence: the 1st to 4th, or -1 for the last. */
object WeekIndexOptions {
    @JvmField
    val values: List<Int> = listOf(1, 2, 3, 4, -1)
}
