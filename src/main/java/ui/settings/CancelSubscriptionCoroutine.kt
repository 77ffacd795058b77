/*
 * Sends the subscription cancel request, then refreshes the subscription and writes it into UI
 * state, logs an analytics event and shows a message about remaining access. A failed cancel is
 * shown as a mapped error message. The pin setup is opened last on both paths.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.Subscription
import ru.drabetra.klubochek.data.repo.SubscriptionCancelAck

internal class CancelSubscriptionCoroutine(private val viewModel: SettingsViewModel) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val result = CoroutineHelper.runCatchingSuspend { SubscriptionFetchTask(viewModel)() }
		if (result.isSuccess) {
			val cancel: SubscriptionCancelAck = result.getOrThrow()
			// A failed refresh is tolerated: getOrNull gives null, and the fallback below keeps
			// the old subscription with autoPay set to false.
			val refreshed = CoroutineHelper.runCatchingSuspend { LoadProfileSuspend(viewModel)() }
			val refreshedSub: Subscription? = refreshed.getOrNull()
			val state = viewModel.uiState.value
			viewModel.uiState.value =
				state.copy(
					subscription =
						viewModel.uiState.value.subscription.copy(
							subscription = refreshedSub ?: viewModel.uiState.value.subscription.subscription?.copy(autoPay = false),
						),
				)
			viewModel.analytics.logEvent("subscription_cancelled", emptyMap())
			// Boolean.TRUE.equals treats a null activeUntilPaid as false, which selects the
			// shorter message.
			viewModel.showMessage(if (java.lang.Boolean.TRUE.equals(cancel.activeUntilPaid)) {
				"Автопродление отменено — доступ сохраняется до конца оплаченного периода"
			} else {
				"Автопродление выключено"
			})
		}
		val error = result.exceptionOrNull()
		if (error != null) {
			viewModel.showMessage(viewModel.errorMessage(error))
		}
		// Reached after success and failure alike.
		viewModel.openPinSetup()
	}
}
