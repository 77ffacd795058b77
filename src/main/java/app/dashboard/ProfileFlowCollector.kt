/*
 * Collects the offline sync flow until it ends or the coroutine is cancelled, passing each
 * emission to a ProfileSyncCollector.
 */
package app.dashboard

import app.sync.ProfileSyncCollector
import kotlinx.coroutines.CoroutineScope

class ProfileFlowCollector(
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.offlineSync.flow.collect(ProfileSyncCollector(viewModel, 3))
    }
}
