package routegraph

// navigation-compose's composable destination and the Compose runtime's lambda holder under the names the
// main graph's route table (app/navigation/NavigationLambda.kt) calls.

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.assets.AssetItemContent
import app.ui.scaffold.ActionLambda

/** Adds the destination [route]; each transition, when given, yields the enter or exit transition of its slot. */
fun NavGraphBuilder.composableRoute(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    enterTransition: ((AnimatedContentTransitionScope<*>) -> Any)? = null,
    exitTransition: ((AnimatedContentTransitionScope<*>) -> Any)? = null,
    popEnterTransition: ((AnimatedContentTransitionScope<*>) -> Any)? = enterTransition,
    popExitTransition: ((AnimatedContentTransitionScope<*>) -> Any)? = exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable(
    route, arguments, emptyList(),
    enterTransition?.let { t -> { t(this) as EnterTransition } },
    exitTransition?.let { t -> { t(this) as ExitTransition } },
    popEnterTransition?.let { t -> { t(this) as EnterTransition } },
    popExitTransition?.let { t -> { t(this) as ExitTransition } },
    content = content,
)

/** The composable block as it is: the Compose compiler keeps composable lambdas across recompositions itself. */
fun <T> composableLambdaInstance(key: Int, tracked: Boolean, block: T): T = block

/** A grid's item content drawn by [block] (the Compose compiler gives a class of a composable function type no
 * bridge for the generic invoke the grid calls, so the block is called from a composable lambda). */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: ActionLambda): @Composable LazyGridItemScope.(Int) -> Unit =
    { index -> block(this, index) }

/** A list's item content drawn by [block]. */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: AssetItemContent): @Composable LazyItemScope.(Int) -> Unit =
    { index -> block.Content(index) }
