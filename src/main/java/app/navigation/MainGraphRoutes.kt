/*
 * Maps an integer route id to the screen composable for that destination, passing each screen the
 * current user and the shared navigator. Each instance holds one fixed routeId, and invoke is
 * called with the back stack entry whose arguments supply the ids for detail screens.
 */
package app.navigation

import androidx.navigation.NavHostController as I
import androidx.navigation.NavBackStackEntry as k_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.calendar.ui.CalendarScreen
import app.dashboard.DashboardScreen
import app.listdetail.ListDetailScreen
import app.listdetail.ListsScreen
import menu.MenuScreen
import app.notes.PersonalScreen
import rewards.RewardsScreen
import app.search.SearchScreen
import app.ui.assets.AssetsScreen
import app.ui.budget.BudgetScreen
import ui.goals.GoalsScreen
import investments.InvestmentsScreen
import ui.settings.SettingsScreen
import app.ui.tasks.TaskDetailScreen
import app.ui.tasks.TasksScreen
import ru.drabetra.klubochek.data.models.MeResponse

// Content of the main graph's destinations, selected by routeId.
class MainGraphRoutes(
    val me: MeResponse,
    val navigator: I,
    val routeId: Int,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: k_2,
    ) {
        // Any id outside 0 to 13, such as -1 or 14, falls through to the investments screen.
        when (routeId) {
            0 -> ListsScreen(me, navigator, null)
            // A missing arguments bundle or key gives an empty listId, so the screen always gets a
            // non-null string.
            1 -> ListDetailScreen(me, navigator, listId = entry.arguments?.getString("listId").orEmpty(), null)
            2 -> RewardsScreen(me, navigator)
            3 -> MenuScreen(me, navigator)
            4 -> CalendarScreen(me, navigator, null)
            5 -> DashboardScreen(me, navigator)
            6 -> PersonalScreen(me, navigator, null)
            7 -> GoalsScreen(me, navigator)
            8 -> AssetsScreen(me, navigator, null)
            // Settings is the only screen given the back stack entry itself.
            9 -> SettingsScreen(me, navigator, entry, null)
            10 -> SearchScreen(me, navigator, null)
            11 -> BudgetScreen(me, navigator, null)
            12 -> TasksScreen(me, navigator, null)
            13 -> TaskDetailScreen(me, navigator, taskId = entry.arguments?.getString("taskId").orEmpty(), null)
            else -> InvestmentsScreen(me, navigator)
        }
    }
}
