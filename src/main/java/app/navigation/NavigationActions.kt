package app.navigation

import X.I
import X.M_2
import X.V_2
import X.g
import ru.drabetra.klubochek.data.models.ShoppingList
import ru.drabetra.klubochek.data.models.Task

/**
 * One callback type shared by several call sites; kind picks the branch and fixes the type value
 * must have. A mismatched value throws ClassCastException.
 */
class NavigationActions(
    val navigator: I,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0, 1 and 4 set the options identically.
            0 -> {
                val options = value as M_2
                options.d = g.a(navigator.h()).g_2
                val popUpTo = V_2()
                popUpTo.a = true
                options.e = popUpTo.a
                options.b = true
                options.c = true
            }

            1 -> {
                val options = value as M_2
                options.d = g.a(navigator.h()).g_2
                val popUpTo = V_2()
                popUpTo.a = true
                options.e = popUpTo.a
                options.b = true
                options.c = true
            }

            // The id string is appended as is, e.g. "42" gives "tasks/42".
            2 -> I.m(navigator, "tasks/" + (value as String), null, 6)
            3 -> I.m(navigator, "tasks/" + (value as String), null, 6)
            4 -> {
                val options = value as M_2
                options.d = g.a(navigator.h()).g_2
                val popUpTo = V_2()
                popUpTo.a = true
                options.e = popUpTo.a
                options.b = true
                options.c = true
            }

            5 -> {
                val list = value as ShoppingList
                I.m(navigator, "lists/" + list.id, null, 6)
            }

            // A false value does nothing.
            6 -> if (value as Boolean) {
                navigator.n()
            }

            else -> {
                // Any kind outside 0 to 6 expects a Task.
                val task = value as Task
                I.m(navigator, "tasks/" + task.taskId, null, 6)
            }
        }
    }
}
