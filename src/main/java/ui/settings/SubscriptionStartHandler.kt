/*
 * Starts a subscription purchase for a plan and turns the result into UI state changes. It sets
 * paymentStarted, runs CreateSubscriptionLambda under suspendRunCatching, and clears
 * paymentStarted on either outcome. A successful acknowledgement either finishes the flow when it
 * is already paid, or tries to open the payment page and records a fallback when that fails.
 * Failures are sorted by exception type and code into an expired flag, a pin-setup redirect with a
 * message, a pending-payment record or a generic message. Every change is a copy written back to
 * uiStateFlow, so each write replaces the whole state value.
 */
package ui.settings

import api.ApiErrorException
import api.CodedException
import api.SubscriptionExpiredException
import app.coroutines.CoroutineHelper
import app.model2.SubscriptionPlan
import app.errors.ErrorMapper
import ru.drabetra.klubochek.data.models.SubscriptionStartAck

suspend fun SubscriptionStartHandler(viewModel: SettingsViewModel,plan: SubscriptionPlan,timeoutAttempts: Int,){
    // Both the success and failure branches below reset this flag to false.
    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
        subscription = viewModel.uiStateFlow.value.subscription.copy(
            paymentStarted = true
        )
    )
    CoroutineHelper.suspendRunCatching {
        ui.settings.CreateSubscriptionLambda(
            plan = plan,
            timeoutAttempts = timeoutAttempts
        )
    }
        .onSuccess { ack: SubscriptionStartAck ->
            val currentPaymentId = ack.paymentId
            // The server URL wins; otherwise a link is derived from paymentId by getPaymentId. If
            // both are missing the link is null. For example, paymentUrl null and paymentId "p1"
            // gives getPaymentId("p1").
            val currentLink = ack.paymentUrl ?: currentPaymentId?.let { viewModel.getPaymentId(it) }
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                subscription = viewModel.uiStateFlow.value.subscription.copy(
                    paymentStarted = false,
                    paymentUrl = currentLink
                )
            )
            // Logged on every successful acknowledgement, paid or not, with the plan name and the
            // paid flag as strings.
            viewModel.logger.logEvent(
                "payment_init",
                mapOf(
                    "plan" to plan.name,
                    "paid" to ack.paid.toString()
                )
            )
            // There are three outcomes: already paid goes to pin setup with a success message;
            // unpaid with a payment id opens the payment page; unpaid without an id only shows a
            // try-later message.
            if (ack.paid) {
                viewModel.openPinSetup()
                viewModel.showMessage("Подписка оформлена")
            } else if (currentPaymentId != null) {
                // Set only on the unpaid path that has a payment id, before the payment page is
                // opened.
                viewModel.initialized = true
                // Uses the same preference as currentLink, but a null result becomes an empty
                // string before it is passed to the opener.
                val resolvedLink = ack.paymentUrl ?: viewModel.getPaymentId(currentPaymentId).orEmpty()
                val opened = viewModel.paymentOpener.openPaymentUrl(
                    paymentId = currentPaymentId,
                    paymentLink = resolvedLink
                )
                // Show a fallback link when the payment page could not be opened
                if (!opened) {
                    // The fallback stores the nullable link, so unlike resolvedLink its link can
                    // be null when neither a URL nor a derived link exists.
                    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                        subscription = viewModel.uiStateFlow.value.subscription.copy(
                            fallback = PaymentFallbackUi(
                                paymentId = currentPaymentId,
                                paymentLink = ack.paymentUrl
                                    ?: viewModel.getPaymentId(currentPaymentId),
                                null,
                                false,
                                false
                            )
                        )
                    )
                }
            } else {
                viewModel.showMessage("Не удалось начать оплату — попробуйте позже")
            }
        }
        .onFailure { error ->
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                subscription = viewModel.uiStateFlow.value.subscription.copy(
                    paymentStarted = false
                )
            )
            // A when expression takes the first matching branch, so an error that fits several
            // conditions is handled only by the earliest one listed.
            when {
                // An expired subscription only sets the expired flag and shows no message.
                error is SubscriptionExpiredException -> {
                    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                        subscription = viewModel.uiStateFlow.value.subscription.copy(
                            expired = true
                        )
                    )
                }
                // The server's message is shown when present; the literal text is used only when
                // message is null. The same rule holds for the next branch.
                error is CodedException && error.code == "PRICE_CHANGED" -> {
                    viewModel.showMessage(error.message ?: "Цена изменилась — витрина обновляется")
                    viewModel.openPinSetup()
                }
                error is CodedException && error.code == "PURCHASE_WINDOW_CLOSED" -> {
                    viewModel.showMessage(error.message ?: "Покупка станет доступна ближе к концу подписки")
                    viewModel.openPinSetup()
                }
                // Remaining API errors become a pending-payment record that keeps the error
                // details together with this call's plan and timeoutAttempts.
                error is ApiErrorException -> {
                    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                        subscription = viewModel.uiStateFlow.value.subscription.copy(
                            pendingPayment = PaymentPendingUi(
                                message = error.message ?: "Платёж уже инициирован",
                                code = error.code,
                                title = error.title,
                                detail = error.detail,
                                limit = error.limit,
                                plan = plan,
                                timeoutAttempts = timeoutAttempts
                            )
                        )
                    )
                }
                else -> {
                    // Any other error is shown as the message ErrorMapper builds for it.
                    viewModel.showMessage(ErrorMapper.userMessage(error, "Ресурс не найден"))
                }
            }
        }
}
