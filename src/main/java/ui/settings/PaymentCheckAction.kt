/*
 * Checks one payment by its id through the subscription repository and writes the result into the
 * view model's UI state. It sets checkingPendingPayment before the call and clears it on both
 * outcomes. On success it fetches the subscription again, clears the awaiting and expired flags,
 * and shows a message built from the acknowledgement. On failure it sets the expired flag only for
 * SubscriptionExpiredException and shows an error message in every other case.
 */
package ui.settings

import api.SubscriptionExpiredException
import app.util.suspendRunCatching
import ru.drabetra.klubochek.data.models.Subscription
import ru.drabetra.klubochek.data.models.SubscriptionCheckAck

internal class PaymentCheckAction(
    private val model: SettingsViewModel,
    private val paymentId: String,
) {
    suspend operator fun invoke() {
        // This is set first so the check reads as running while the repository call suspends.
        model.uiStateFlow.value = model.uiStateFlow.value.copy(
            subscription = model.uiStateFlow.value.subscription.copy(checkingPendingPayment = true)
        )
        suspendRunCatching { model.subscriptionRepo.checkSubscriptionPayment(paymentId) }
            .onSuccess { r: SubscriptionCheckAck ->
                // A failed refresh leaves the subscription empty but keeps the known payments
                val updated: Subscription? = suspendRunCatching { model.subscriptionRepo.getSubscription() }.getOrNull()
                // The state is read again after both calls, so any fields that changed while they
                // were suspended carry forward.
                val state = model.uiStateFlow.value
                val base = state.subscription
                model.uiStateFlow.value = state.copy(
                    subscription = base.copy(
                        checkingPendingPayment = false,
                        subscription = updated,
                        payments = updated?.payments ?: base.payments,
                        awaitingPayment = false,
                        subscriptionExpired = false,
                    )
                )
                model.showMessage(
                    if (r.applied) {
                        "Платёж применён"
                    } else {
                        // When the payment was not applied, FAILED gets its own message. For any
                        // other status, bankUnreachable == true takes priority. Otherwise a status
                        // label is appended: "PENDING" adds " (статус: ожидает)", a null or blank
                        // status adds nothing, and an unknown status is shown as it is.
                        when (r.status) {
                            "FAILED" -> "Платёж не прошёл. Если деньги списались — свяжитесь с поддержкой"
                            else -> if (r.bankUnreachable == true) {
                                "Банк недоступен — статус обновится автоматически"
                            } else {
                                "Платёж ещё не подтверждён банком" +
                                    r.status.takeUnless { it.isNullOrBlank() }?.let { status ->
                                        val label = when (status) {
                                            "INITIATED" -> "ожидает оплаты"
                                            "SUCCEEDED" -> "успешный"
                                            "PENDING" -> "ожидает"
                                            "REFUNDED" -> "возврат"
                                            "REJECTED" -> "отклонён"
                                            "FAILED" -> "неудачный"
                                            else -> status
                                        }
                                        " (статус: $label)"
                                    }.orEmpty()
                            }
                        }
                    },
                )
            }
            .onFailure { error ->
                val expired = error is SubscriptionExpiredException
                val state = model.uiStateFlow.value
                model.uiStateFlow.value = state.copy(
                    subscription = model.uiStateFlow.value.subscription.copy(
                        checkingPendingPayment = false,
                        subscriptionExpired = expired,
                    )
                )
                // An expired subscription shows no message here and is reported only through the
                // subscriptionExpired flag.
                if (!expired) {
                    model.showMessage(error.toUserMessage("Ресурс не найден"))
                }
            }
    }
}
