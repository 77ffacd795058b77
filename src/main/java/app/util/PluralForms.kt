/*
 * Russian word forms after a number (1 день, 2 дня, 5 дней).
 */
package app.util

object PluralForms {
    /** The form for [n]: [one] for 1, 21, ...; [few] for 2–4, 22–24, ...; [many] otherwise. */
    fun pick(n: Int, one: String, few: String, many: String): String {
        val mod100 = n % 100
        val mod10 = n % 10
        return when {
            mod100 in 11..14 -> many
            mod10 == 1 -> one
            mod10 in 2..4 -> few
            else -> many
        }
    }

    /** "1 день", "3 дня", "11 дней". */
    fun formatDays(n: Int): String = "$n " + pick(n, "день", "дня", "дней")
}
