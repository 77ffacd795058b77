package app.plurals

/*
 * Russian word forms after a number, as the PIN lock's attempts text asks for them
 * ("2 попытки", "5 попыток").
 */
object PluralForms {
    /** [one] for 1, 21, …; [few] for 2–4, 22–24, …; [many] otherwise (and for 11–14). */
    fun pluralize(n: Int, one: String, few: String, many: String): String =
        app.util.PluralForms.pick(n, one, few, many)
}
