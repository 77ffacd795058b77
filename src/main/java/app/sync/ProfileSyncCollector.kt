package app.sync

import app.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the offline queue's pending count for the dashboard (kind 3): the count is shown, and
 * once the last pending change is sent the dashboard loads again.
 */
class ProfileSyncCollector(private val viewModel: DashboardViewModel, private val kind: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val before = viewModel.mutableCount.value
        viewModel.mutableCount.value = value
        if (before > 0 && value == 0) viewModel.loadDashboard()
    }
}
