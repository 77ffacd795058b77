package app.ui.assets

import app.functions.OneArgFunction

/** Reads the list element at the given index and always yields null. */
class ListIndexAccessor(
    val items: ArrayList<*>,
    val kind: Int,
) : OneArgFunction {
    override fun invoke(p1: Any?): Any? {
        // An index outside 0 until size throws IndexOutOfBoundsException. A non-Number argument
        // throws ClassCastException.
        items[(p1 as Number).toInt()]
        return null
    }
}
