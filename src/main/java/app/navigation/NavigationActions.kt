/*
 * Bundles navigation callbacks into one function object chosen by kind: some configure a
 * NavOptionsBuilder for switching between top-level destinations, others open task or list routes
 * or pop the back stack. Each kind casts value to its own type, so a mismatched argument throws.
 */
package app.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController as I
import androidx.navigation.NavOptionsBuilder as M_2
import ru.drabetra.klubochek.data.models.ShoppingList
import ru.drabetra.klubochek.data.models.Task

class NavigationActions(
    val navigator: I,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val options = value as M_2
                // With launchSingleTop and restoreState, this keeps one copy of each top-level
                // destination and restores its saved state on return.
                options.popUpTo(navigator.graph.findStartDestination().id) { saveState = true }
                options.launchSingleTop = true
                options.restoreState = true
            }

            1 -> {
                val options = value as M_2
                options.popUpTo(navigator.graph.findStartDestination().id) { saveState = true }
                options.launchSingleTop = true
                options.restoreState = true
            }

            // A task id "42" opens tasks/42.
            2 -> navigator.navigate("tasks/" + (value as String))
            3 -> navigator.navigate("tasks/" + (value as String))
            4 -> {
                val options = value as M_2
                options.popUpTo(navigator.graph.findStartDestination().id) { saveState = true }
                options.launchSingleTop = true
                options.restoreState = true
            }

            5 -> {
                val list = value as ShoppingList
                navigator.navigate("lists/" + list.id)
            }

            // false leaves the back stack unchanged.
            6 -> if (value as Boolean) {
                navigator.popBackStack()
            }

            else -> {
                // Any other kind expects a Task.
                val task = value as Task
                navigator.navigate("tasks/" + task.id)
            }
        }
    }
}
