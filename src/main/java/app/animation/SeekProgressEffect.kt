/*
 * Seeks the transition toward the second-to-last entry using the current gesture progress. It
 * needs at least two entries, because with one the index is -1 and the lookup throws.
 */
package app.animation

import app.navigation.NavEntry
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

class SeekProgressEffect(
    private val transitionState: SeekableTransitionState<NavEntry>,
    private val entries: State<List<NavEntry>>,
    private val progress: MutableFloatState
) {
    suspend fun run() {
        val target = entries.value[entries.value.size - 2]
        transitionState.seekTo(progress.floatValue, target)
    }
}
