/*
 * Cleans up after a navigation transition has settled. It acts only when the current state equals
 * the target and no different pending target is waiting in listState. It then releases every
 * listed entry from the current navStack holder. It also drops every cached z-index except the one
 * under the settled target's key.
 */
package app.animation

import app.navigation.ListState
import app.navigation.NavEntry
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

class RemoveStaleEntriesEffect(
    private val transition: Transition<NavEntry>,
    private val listState: ListState,
    private val zIndices: MutableMap<String, Float>,
    private val entries: State<List<NavEntry>>,
    private val navStack: NavStack
) {
    fun run() {
        // While the transition is still moving, its z-indices are still being read.
        if (transition.currentState != transition.targetState) return
        val pendingTarget = listState.pendingTarget()
        // A queued target that differs means another transition is about to start, so cleanup
        // waits.
        if (pendingTarget != null && transition.targetState != pendingTarget) return
        val it = entries.value.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            navStack.current().release(entry)
        }
        // Collects every cached key except the settled target, then drops them
        val staleEntries = LinkedHashMap<String, Float>()
        val cacheIterator = zIndices.entries.iterator()
        while (cacheIterator.hasNext()) {
            val entry = cacheIterator.next()
            if (entry.key != transition.targetState.key) {
                staleEntries.put(entry.key, entry.value)
            }
        }
        // Removal is a second pass that runs after iteration over zIndices has finished, so the
        // map is not changed under its own iterator.
        val keysIterator = staleEntries.keys.iterator()
        while (keysIterator.hasNext()) {
            val key = keysIterator.next()
            zIndices.remove(key)
        }
    }
}
