package app.ui.scaffold

// Content-type lookup for lazy list items: reads the item at the index and reports no content type.
// Every kind behaves alike.
class ListItemAccessor(val items: List<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // A non-Number arg throws ClassCastException; reading an index outside items throws
        // IndexOutOfBoundsException.
        val idx = (arg as Number).toInt()
        items[idx]
        return null
    }
}
