/*
 * Runs a predictive-back gesture over the navigation stack. When more than one entry exists, it
 * resets progress and pushes the top entry and then the one beneath it. It collects the gesture
 * flow through a CollectorStep that shares the entries, the flag and the progress. If collection
 * completes, it clears the flag and pops the pushed top entry. If it is cancelled, it only clears
 * the flag.
 */
package app.animation

import app.navigation.NavEntry
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CancellationException

class AnimationCollector(
    private val navStack: NavStack,
    private val entries: State<List<NavEntry>>,
    private val progress: MutableFloatState,
    private val inPredictiveBack: MutableState<Boolean>
) {
    suspend fun run(flow: Flow<*>) {
        var topItem: NavEntry? = null
        if (entries.value.size > 1) {
            progress.floatValue = 0f
            topItem = entries.value.last()
            val tmpNavStack = navStack
            tmpNavStack.push(topItem)
            val tmpNavStack2 = navStack
            val tmpEntries = entries
            // The entry at size - 2 is the one a back gesture would reveal, and it is pushed after
            // the top entry.
            tmpNavStack2.push(tmpEntries.value[tmpEntries.value.size - 2])
        }
        try {
            flow.collect(CollectorStep(entries, inPredictiveBack, progress))
            val tmpTopItem = topItem
            if (entries.value.size > 1) {
                inPredictiveBack.value = false
                // checkNotNull relies on the list having held more than one entry when run began,
                // because that is the only case that assigns topItem.
                navStack.pop(checkNotNull(tmpTopItem), false)
            }
        } catch (e: CancellationException) {
            if (entries.value.size > 1) {
                inPredictiveBack.value = false
            }
        }
    }
}
