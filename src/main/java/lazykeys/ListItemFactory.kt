package lazykeys

/** A lazy list's or grid's key lambda: the key that [selector] gives the item at an index. */
class ListItemFactory(val kind: Int, private val selector: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
