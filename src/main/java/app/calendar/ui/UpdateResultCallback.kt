/*
 * Returns updated for any current form and any variant, so applying it simply replaces the form.
 */
package app.calendar.ui

/** Подменяет текущую форму уже обновлённой [updated]. */
class UpdateResultCallback(
    private val updated: EventForm,
    private val variant: Int,
) : (EventForm) -> EventForm {
    override fun invoke(current: EventForm): EventForm {
        return when (variant) {
            0 -> updated
            else -> updated
        }
    }
}
