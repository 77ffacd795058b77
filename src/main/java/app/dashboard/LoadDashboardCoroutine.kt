/*
 * Saves a list of widget keys for the user. On success it refreshes the session's profile
 * silently. Any failure other than cancellation becomes a user message in the view model's error
 * flow.
 */
package app.dashboard

import app.errors.toUserMessage
import java.util.concurrent.CancellationException
import app.coroutines.CoroutineHelper
import app.dashboard.WidgetsUpdater as UserUpdateCall

class LoadDashboardCoroutine(
    private val viewModel: DashboardViewModel,
    private val tasks: List<*>,
) {
    suspend fun load() {
        CoroutineHelper
            .runSuspendCatching { UserUpdateCall(viewModel, tasks.map { it as String })() }
            .onSuccess { viewModel.session.refreshSilently() }
            .onFailure { e ->
                if (e is CancellationException) {
                    // Rethrowing cancellation lets the coroutine stop instead of reporting an
                    // error.
                    throw e
                }
                viewModel.mutableErrorMessage.value = e.toUserMessage()
            }
    }
}
