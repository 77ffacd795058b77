package app.flows

import app.dashboard.DashboardViewModel
import app.session.Authenticated
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Watches the session for the dashboard (kind 2): when the signed-in user or the active family
 * changes after the first state, the dashboard loads again.
 */
class AuthStateCollector(
    private val isFirst: Ref.BooleanRef,
    private val previous: Ref.ObjectRef<Any?>,
    private val viewModel: DashboardViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val me = (value as? Authenticated)?.me ?: return
        val key = me.user?.id to me.activeFamily?.id
        if (isFirst.element) {
            isFirst.element = false
        } else if (key != previous.element) {
            viewModel.loadDashboard()
        }
        previous.element = key
    }
}
