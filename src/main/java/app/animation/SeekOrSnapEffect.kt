/*
 * Applies one animation frame: a positive fraction seeks the transition, and exactly zero snaps it
 * to the target. A negative fraction does nothing.
 */
package app.animation

import app.navigation.NavEntry
import androidx.compose.animation.core.SeekableTransitionState

class SeekOrSnapEffect(
    private val fraction: Float,
    private val transitionState: SeekableTransitionState<NavEntry>,
    private val target: NavEntry
) {
    suspend fun run() {
        if (fraction > 0f) {
            transitionState.seekTo(fraction)
        }
        if (fraction == 0f) {
            transitionState.snapTo(target)
        }
    }
}
