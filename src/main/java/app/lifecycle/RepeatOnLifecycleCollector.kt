/*
 * Collects a flow into a produce-state scope under lifecycle control. It rejects an INITIALIZED
 * minimum state and returns at once if the lifecycle is already destroyed. The collecting block
 * runs inside coroutineScope, so this call suspends until that work finishes. An empty context
 * collects in place; any other context first switches with withContext.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.I
import androidx.lifecycle.Lifecycle
import app.flow.ops.f0_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun <T> RepeatOnLifecycleCollector(
    owner: Lifecycle,
    minState: Lifecycle.State,
    context: CoroutineContext,
    flow: f0_2<T>,
    scope: ProduceStateScope<T>,
) {
    if (minState === Lifecycle.State.INITIALIZED) {
        throw IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
    }
    if (owner.currentState === Lifecycle.State.DESTROYED) {
        return
    }
    coroutineScope(I(owner, minState, {
        if (context == EmptyCoroutineContext) {
            // The two collector instances differ only in their second argument, 0 here and 1
            // below.
            flow.collect(CalendarEventData(scope, 0))
        } else {
            withContext(context) {
                flow.collect(CalendarEventData(scope, 1))
            }
        }
    }, null))
}
