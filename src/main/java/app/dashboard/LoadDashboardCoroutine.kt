package app.dashboard

import errors.toUserMessage
import java.util.concurrent.CancellationException
import util.CoroutineHelper

class LoadDashboardCoroutine(
    private val viewModel: DashboardViewModel,
    private val tasks: List<*>,
) {
    suspend fun load() {
        CoroutineHelper
            .runSuspendCatching(UserUpdateCall(viewModel, tasks))
            .onSuccess { viewModel.session.refreshSilently() }
            .onFailure { e ->
                if (e is CancellationException) {
                    throw e
                }
                viewModel.mutableErrorMessage.value = e.toUserMessage()
            }
    }
}
