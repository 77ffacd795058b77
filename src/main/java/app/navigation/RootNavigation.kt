package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.dashboard.DashboardScreen
import app.search.SearchScreen
import app.ui.scaffold.primaryNavItems
import app.ui.scaffold.secondaryNavItems
import ru.drabetra.klubochek.data.models.MeResponse

// The signed-in navigation that RootScaffold.kt calls: the graph, its root tabs and each route's content.

/** Every root route: the bottom tabs first (the graph starts at the first), then the More sheet's. */
val rootDestinations = primaryNavItems + secondaryNavItems

/** The root route a destination belongs to ("tasks/{taskId}" → "tasks"), or null outside the roots. */
fun NavDestination.routeAsRoot(): String? =
    route?.substringBefore('/')?.takeIf { root -> rootDestinations.any { it.route == root } }

/** Called for each root route the back stack reaches; nothing reads the selection beyond the tabs' own state. */
fun onRootDestinationSelected(navigator: NavHostController, route: String) = Unit

/** Whether one of the root view model's dialogs is up. */
@Composable
fun RootSheet(rootViewModel: RootViewModel, navigator: NavHostController, session: app.session.SessionManager, loading: Boolean): Boolean =
    rootViewModel.dialogState.let { it.info != null || it.confirm != null || it.prompt != null }

@Composable
fun RootAppNavigation(response: MeResponse, navigator: NavHostController, rootViewModel: RootViewModel) {
    MainGraph(response, navigator)
    RootBackExitHandler(navigator, rootViewModel)
    // A deep link to a tab (from the launch intent) opens that tab.
    androidx.compose.runtime.LaunchedEffect(navigator) { RouteCollectLambda(navigator).invoke(this) }
    // While a call has answered 402 (SessionEventHandler sets the session's flag), the subscription banner shows
    // (ScreenActionLambda case 0): «Продлить» opens settings on the subscription tab, the cross clears the flag.
    val session = rootViewModel.session
    val expired by session.loading.collectAsState()
    if (expired) {
        val renew = remember(navigator) { NavigationAction(navigator, 0) }
        val dismiss = remember(session) { app.support.SessionStateAction(session, 1) }
        SubscriptionExpiredBanner(onClick = { renew() }, onDismiss = { dismiss() })
    }
}

/** Registers the main graph's routes, each showing [RouteContent] for its id. */
fun NavGraphBuilder.mainGraph(me: MeResponse, navigator: NavHostController, slideSpec: TweenSpec<IntOffset>, fadeSpec: TweenSpec<Float>) {
    listOf("dashboard" to 5, "tasks" to 12, "calendar" to 14, "lists" to 0, "menu" to 2, "budget" to 3, "goals" to 4,
        "personal" to 6, "rewards" to 7, "search" to 8, "settings" to 9, "assets" to 10, "investments" to 11)
        .forEach { (route, id) -> composable(route, content = RouteContent(me, navigator, id)) }
    composable("tasks/{taskId}", listOf(navArgument("taskId") { type = NavType.StringType }), content = RouteContent(me, navigator, 13))
    composable("lists/{listId}", listOf(navArgument("listId") { type = NavType.StringType }), content = RouteContent(me, navigator, 1))
    composable("family/create", content = CreateFamilyRouteContent(me))
    // Routes the screens navigate to under other names: the dashboard's task row and its title (the profile).
    composable("task/{taskId}", listOf(navArgument("taskId") { type = NavType.StringType }), content = RouteContent(me, navigator, 13))
    composable("profile", content = RouteContent(me, navigator, 9))
}

/** The content of the route with [routeId] (NavigationLambda kind 0 numbers the routes). */
fun RouteContent(me: MeResponse, navigator: NavHostController, routeId: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (routeId) {
        0 -> app.listdetail.ListsScreen(me, navigator, null)
        1 -> app.listdetail.ListDetailScreen(me, navigator, it.arguments?.getString("listId").orEmpty(), null)
        2 -> menu.MenuScreen(me, navigator)
        3 -> app.ui.budget.BudgetScreen(me, navigator, null)
        4 -> ui.goals.GoalsScreen(me, navigator)
        5 -> DashboardScreen(me, navigator)
        6 -> app.notes.PersonalScreen(me, navigator, null)
        7 -> rewards.RewardsScreen(me, navigator)
        8 -> SearchScreen(me, navigator, null)
        9 -> ui.settings.SettingsScreen(me, navigator, it, null)
        10 -> app.ui.assets.AssetsScreen(me, navigator, null)
        11 -> investments.InvestmentsScreen(me, navigator)
        12 -> app.ui.tasks.TasksScreen(me, navigator, null)
        13 -> app.ui.tasks.TaskDetailScreen(me, navigator, taskId = it.arguments?.getString("taskId").orEmpty(), null)
        14 -> app.calendar.ui.CalendarScreen(me, navigator, null)
        else -> Unit
    }
}

fun CreateFamilyRouteContent(me: MeResponse): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    MeScreenRoute(me)(this, entry)
}

/** A route's enter or exit transition by kind (see [NavTransitions]). */
fun RouteTransition(spec: TweenSpec<*>, kind: Int) = NavTransitions(spec, kind)
