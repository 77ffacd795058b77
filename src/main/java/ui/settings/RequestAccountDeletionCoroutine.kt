package ui.settings

import app.session.Authenticated
import app.util.runSuspendCatching
import kotlinx.coroutines.flow.update

/**
 * Coroutine body that refreshes the profile's delete-request and security state.
 */
class RequestAccountDeletionCoroutine(private val viewModel: SettingsViewModel) {
    /**
     * Refreshes the delete-request and security state of the signed-in user.
     *
     * Does nothing without an authenticated session. Otherwise loads the delete request
     * status and stores its execution time, the request list and the selected
     * subscription option, then loads hasPassword. A failed load leaves the state
     * unchanged and does not stop the next one.
     */
    suspend operator fun invoke() {
        // Without an Authenticated state with a non-null me, no repository call runs.
        if ((viewModel.session.state.value as? Authenticated)?.me == null) return
        runSuspendCatching { LoadCurrentUserCoroutine(viewModel).invoke() }
            .onSuccess { st ->
                viewModel.uiStateFlow.update {
                    // pendingDelete follows whether mine exists. The other fields are replaced
                    // even when null.
                    it.copy(profile = it.profile.copy(
                            deleteScheduledFor = st.mine?.executeAt, pendingDelete = st.mine != null,
                            deleteRequests = st.requests, deleteSubscriptionChoice = st.subscriptionChoice,
                        ),
                    )
                }
            }
        // This runs whether or not the first load failed. Failures of either load are dropped
        // silently and show no message.
        runSuspendCatching { LoadSecurityStateCoroutine(viewModel).invoke() }
            .onSuccess { st ->
                viewModel.uiStateFlow.update {
                    it.copy(profile = it.profile.copy(hasPassword = st.hasPassword))
                }
            }
    }
}
