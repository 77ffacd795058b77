/*
 * Subscribes to the session's auth state and hands each emission to an AuthStateCollector. The
 * collector also gets a first-emission flag that starts as true and an empty holder for the
 * previous value.
 */
package app.dashboard

import app.flows.AuthStateCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DashboardFlowCollector(
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isFirst = Ref.BooleanRef()
        isFirst.element = true
        val previous = Ref.ObjectRef<Any?>()
        viewModel.session.authState.collect(AuthStateCollector(isFirst, previous, viewModel, 2))
    }
}
