/*
 * Builds navigation enter and exit transitions from one shared tween: the kind chosen at
 * construction picks a fade in, a fade out or a horizontal slide, and the scope argument is
 * ignored.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.IntOffset
import app.di.TaggedLambda

// The spec animates Float for fades and IntOffset for slides, depending on kind.
@Suppress("UNCHECKED_CAST")
class NavTransitions(
    private val spec: TweenSpec<*>,
    private val kind: Int
) : (AnimatedContentTransitionScope<*>) -> Any {
    /**
     * Kinds 4, 7, 8 and every value outside 0 to 10 slide, so their spec must animate IntOffset;
     * all other kinds fade and need a Float spec, and the unchecked cast does not catch a
     * mismatch.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>): Any = when (kind) {
        2 -> fadeIn(animationSpec = spec as TweenSpec<Float>)
        3 -> fadeOut(animationSpec = spec as TweenSpec<Float>)
        // Each slide takes its offset function from TaggedLambda(4), created anew per call.
        4 -> slideInHorizontally(spec as TweenSpec<IntOffset>, TaggedLambda(4) as (Int) -> Int)
        5 -> fadeOut(animationSpec = spec as TweenSpec<Float>)
        6 -> fadeIn(animationSpec = spec as TweenSpec<Float>)
        7 -> slideOutHorizontally(spec as TweenSpec<IntOffset>, TaggedLambda(4) as (Int) -> Int)
        8 -> slideInHorizontally(spec as TweenSpec<IntOffset>, TaggedLambda(4) as (Int) -> Int)
        9 -> fadeOut(animationSpec = spec as TweenSpec<Float>)
        10 -> fadeIn(animationSpec = spec as TweenSpec<Float>)
        0 -> fadeIn(animationSpec = spec as TweenSpec<Float>)
        1 -> fadeOut(animationSpec = spec as TweenSpec<Float>)
        else -> slideOutHorizontally(spec as TweenSpec<IntOffset>, TaggedLambda(4) as (Int) -> Int)
    }
}
