/*
 * Returns a fixed transaction form: invoke casts its argument to TransactionForm, then returns the
 * stored value for any kind.
 */
package app.ui.budget

/**
 * Provides transaction form state.
 */
internal class ConstantStateProvider(
    private val value: TransactionForm,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        p as TransactionForm
        return when (kind) {
            0 -> value
            else -> value
        }
    }
}
