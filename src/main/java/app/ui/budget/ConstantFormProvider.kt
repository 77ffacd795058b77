package app.ui.budget

/**
 * Replaces the limit form with a fixed one, whatever the current form is.
 */
internal class ConstantFormProvider(private val form: LimitForm, private val kind: Int) :
    (Any?) -> Any {
    /**
     * Any prior LimitForm is discarded and every kind returns the stored form. A non-LimitForm
     * argument throws ClassCastException.
     */
    override fun invoke(p: Any?): Any {
        p as LimitForm
        return when (kind) {
            0 -> form
            1 -> form
            2 -> form
            else -> form
        }
    }
}
