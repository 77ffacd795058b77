/*
 * Presents an enum's values array as a read-only, serializable List. Lookups use the ordinal as a
 * direct index, so they assume the array is in ordinal order, as values() returns it.
 */
package app.enums

import java.io.Serializable

/**
 * Read-only list view over an enum's values array.
 */
class EnumValuesList<T : Enum<T>>(
    private val values: Array<T>,
) : AbstractList<T>(), Serializable {
    override val size get() = values.size
    override fun get(index: Int): T {
        if (index < 0 || index >= values.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${values.size}")
        }
        return values[index]
    }
    /**
     * An element counts as present only if its ordinal's slot holds that same instance. A shorter
     * or reordered array gives false instead of throwing.
     */
    override fun contains(element: T): Boolean = values.getOrNull(element.ordinal) === element
    override fun indexOf(element: T): Int {
        val i = element.ordinal
        return if (values.getOrNull(i) === element) i else -1
    }
    /**
     * Each slot holds one instance, so the first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
