/*
 * Handles a click on a bottom-bar tab. It always collapses the more menu first, then either
 * navigates to the tab or, when settings is tapped while already on settings, signals a reset.
 */
package app.ui.scaffold

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

internal class TabSelectAction (
    private val tab: NavItem,
    private val currentRoute: String?,
    private val navController: NavController,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        menuExpanded.value = false
        if (tab.route == "settings" && currentRoute == "settings") {
            // The current time makes each tap store a new value under resetTab.
            navController.currentBackStackEntry?.savedStateHandle?.set("resetTab", System.currentTimeMillis())
        } else {
            navController.navigate(route = tab.route) {
                popUpTo(navController.graph.findStartDestination().id, PopUpToInclusive)
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}
