package routing

// navigation-compose's graph types and argument factories under the names the main graph's route table
// (app/navigation/NavigationLambda.kt kind 0) uses.

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

typealias RouteGraphBuilder = androidx.navigation.NavGraphBuilder

typealias RouteController = androidx.navigation.NavHostController

typealias RouteArgType = NavType<*>

/** The argument types a route's arguments take when none is set. */
object RouteArgTypes {
    val idType: RouteArgType = NavType.StringType
}

/** An argument of the given type. */
@Suppress("UNCHECKED_CAST")
fun RouteArgument(type: RouteArgType): NavArgument = NavArgument.Builder().setType(type as NavType<Any?>).build()

/** The argument under its name in the route. */
fun NamedRouteArgument(name: String, argument: NavArgument): NamedNavArgument = navArgument(name) {
    type = argument.type
    nullable = argument.isNullable
}
