/*
 * Moves the seekable navigation transition to the target entry. If the transition is not already
 * there, it animates straight to it. Otherwise it animates the leftover seek fraction down to
 * zero, seeking at each frame and snapping to the target once the fraction reaches zero.
 */
package app.animation

import app.navigation.NavEntry
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateToTargetEffect(
    private val transitionState: SeekableTransitionState<NavEntry>,
    private val target: NavEntry,
    private val transition: Transition<NavEntry>
) {
    suspend fun run(scope: CoroutineScope) {
        if (transitionState.currentState != target) {
            transitionState.animateTo(target)
            return
        }
        // Nanoseconds become milliseconds, so 300,000,000 ns gives 300. A fraction of 0.4 then
        // gives a 120 ms tween.
        val durationMillis = transition.totalDurationNanos / 1000000
        val fraction = transitionState.fraction
        // Animates the remaining progress back to zero over the matching share of the duration
        val spec = tween<Float>((transitionState.fraction * durationMillis).toInt())
        animate(
            fraction,
            0f,
            0f,
            spec
        ) { value: Float, velocity: Float ->
            scope.launch {
                // Each animation frame launches its own coroutine, so a seek or snap can still be
                // pending when the next frame arrives.
                SeekOrSnapEffect(value, transitionState, target).run()
            }
        }
    }
}
