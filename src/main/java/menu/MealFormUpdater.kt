package menu

/**
 * Both kinds return the captured form, and the incoming draft is discarded.
 */
class MealFormUpdater(
    val form: MealForm,
    val kind: Int,
) : (MealForm) -> MealForm {

    // Replaces the current draft with the given form
    override fun invoke(it: MealForm): MealForm {
        return when (kind) {
            0 -> form
            else -> form
        }
    }
}
