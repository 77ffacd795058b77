/*
 * Orders rows for sorting: modes 0, 1 and 2 order list items by position, and any other mode
 * orders shopping lists alphabetically by title without regard to case.
 */
package app.listdetail

import java.util.Comparator
import ru.drabetra.klubochek.data.models.ListItem
import ru.drabetra.klubochek.data.models.ShoppingList

class ShoppingListComparator(
    private val mode: Int,
) : Comparator<Any?> {
    override fun compare(p1: Any?, p2: Any?): Int {
        when (mode) {
            0 -> {
                // p1 and p2 are list items, compared by position
                val aPosition = (p1 as ListItem).position
                val bPosition = (p2 as ListItem).position
                // For items at positions 3 and 5 this returns a negative value, so position 3
                // sorts first.
                return compareValues(aPosition, bPosition)
            }
            1 -> {
                // mode 1: same as mode 0
                val aPosition = (p1 as ListItem).position
                val bPosition = (p2 as ListItem).position
                return compareValues(aPosition, bPosition)
            }
            2 -> {
                // mode 2: same as mode 0
                val aPosition = (p1 as ListItem).position
                val bPosition = (p2 as ListItem).position
                return compareValues(aPosition, bPosition)
            }
            else -> {
                // Any other mode: shopping lists by title, ignoring case
                val a = p1 as ShoppingList
                val b = p2 as ShoppingList
                // lowercase() uses the invariant locale, so "Молоко" and "молоко" compare as equal
                // and the order does not change with the device language.
                val aTitle = a.title.lowercase()
                val bTitle = b.title.lowercase()
                return compareValues(aTitle, bTitle)
            }
        }
    }
}
