/*
 * Marks the welcome as seen through ProfileFlagUpdater. On success the session is refreshed
 * silently, and on failure the described error is offered to the view model's errors stream.
 */
package app.dashboard

import app.util.safeCall
import app.errors.describe
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class UserLoader(
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeCall { ProfileFlagUpdater(viewModel)() }
        when {
            result.isSuccess -> {
                viewModel.session.refreshSilently()
            }
            result.isFailure -> {
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Cancellation is rethrown so the coroutine stops instead of being reported as
                    // an error.
                    if (error is CancellationException) throw error
                    viewModel.errors.tryEmit(error.describe())
                }
            }
        }
    }
}
