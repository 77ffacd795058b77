package ui.settings

/** Looks up the list item at the given index and passes it to the mapping lambda. */
class IndexedListInvoker(
    private val itemsToIdentify: MappingLambda,
    private val timedEntries: List<Any?>,
    mode: Int,
) : (Any?) -> Any? {
    /**
     * The argument must be a Number. Fractions truncate, and an index out of range throws.
     */
    override fun invoke(p1: Any?): Any? = itemsToIdentify.invoke(timedEntries[(p1 as Number).toInt()])
}
