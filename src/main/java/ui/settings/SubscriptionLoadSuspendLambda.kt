/*
 * Loads the subscription into the settings UI state. It sets loading, then fetches from the
 * repository. On success it stores the subscription, its payments as history and the total payment
 * count, and clears expired.
 */
package ui.settings

import api.SubscriptionExpiredException
import app.util.suspendRunCatching

import ru.drabetra.klubochek.data.models.Subscription
import ru.drabetra.klubochek.data.models.SubscriptionResponse

private suspend fun SubscriptionLoadSuspendLambda(viewModel: SettingsViewModel) {
    viewModel._uiState.value = viewModel._uiState.value.copy(
        subscription = viewModel._uiState.value.subscription.copy(loading = true),
    )
    suspendRunCatching {
        viewModel.repository.getSubscription()
    }.onSuccess { response: SubscriptionResponse ->
        val subscription: Subscription = response.toSubscription()
        viewModel._uiState.value = viewModel._uiState.value.copy(
            subscription = viewModel._uiState.value.subscription.copy(
                loading = false,
                current = subscription,
                history = subscription.payments,
                expired = false,
                totalCount = response.subscription.paymentsTotal,
            ),
        )
    }.onFailure { err ->
        val isExpired = err is SubscriptionExpiredException
        // Because copy changes only the named fields, a failure keeps the previously loaded
        // current, history and totalCount.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            subscription = viewModel._uiState.value.subscription.copy(
                loading = false,
                expired = isExpired,
            ),
        )
        // An expired subscription is shown through the expired flag alone. Other errors surface as
        // a message.
        if (!isExpired) {
            viewModel.showMessage(err.friendlyMessage("Ресурс не найден"))
        }
    }
}
