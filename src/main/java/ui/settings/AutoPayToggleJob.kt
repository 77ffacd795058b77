/*
 * Toggles auto-pay for a subscription and reflects the outcome in the settings UI state. invoke
 * marks the subscription as saving and calls setDigestEnabledLambda. When a plan is needed, it
 * clears saving and shows a message. Otherwise it refreshes the subscription, logs the change and
 * shows a status message. A failure shows a mapped error message instead, and after any branch it
 * calls openPinSetup and clears the saving flag.
 */
package ui.settings

import app.errors.ErrorMapper

class AutoPayToggleJob(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        val m = viewModel.uiStateFlow
        m.value = m.value.copy(subscription = m.value.subscription.copy(saving = true))
        val outerScope = this
        // runCatching turns a thrown exception into a failed Result, so exactly one of the success
        // and failure branches below runs, and a failing call does not skip the final lines.
        val ack = runCatching { setDigestEnabledLambda(outerScope.viewModel, outerScope.enabled) }
        ack.onSuccess { it2 ->
            if (it2.needPlan == true) {
                m.value = m.value.copy(subscription = m.value.subscription.copy(saving = false))
                outerScope.viewModel.showMessage("\u0410\u0432\u0442\u043E\u0441\u043F\u0438\u0441\u0430\u043D\u0438\u0435 \u0432\u043A\u043B\u044E\u0447\u0438\u0442\u0441\u044F \u043F\u043E\u0441\u043B\u0435 \u043F\u043E\u043A\u0443\u043F\u043A\u0438 \u043F\u043B\u0430\u043D\u0430")
            } else {
                // Если подписку перечитать не удалось, обновляем флаг в текущей.
                val fetchedSub = runCatching { outerScope.viewModel.fetchData() }.getOrNull()
                val subState = m.value.subscription
                // A null fetch falls back to copying the returned autoPay into the current
                // subscription; if there is no current subscription either, the stored
                // subscription becomes null.
                val updatedSub = fetchedSub ?: subState.subscription?.copy(autoPay = it2.autoPay)
                m.value = m.value.copy(subscription = subState.copy(subscription = updatedSub, saving = false))
                outerScope.viewModel.logger.logEvent("autopay_changed", mapOf("enabled" to outerScope.enabled.toString()))
                outerScope.viewModel.showMessage(
                    when {
                        it2.renewed == true -> "\u0410\u0432\u0442\u043E\u0441\u043F\u0438\u0441\u0430\u043D\u0438\u0435 \u0432\u043A\u043B\u044E\u0447\u0435\u043D\u043E \u2014 \u043F\u043B\u0430\u0442\u0451\u0436 \u043E\u0442\u043F\u0440\u0430\u0432\u043B\u0435\u043D"
                        it2.autoPay == true -> "\u0410\u0432\u0442\u043E\u0441\u043F\u0438\u0441\u0430\u043D\u0438\u0435 \u0432\u043A\u043B\u044E\u0447\u0435\u043D\u043E"
                        else -> "\u0410\u0432\u0442\u043E\u0441\u043F\u0438\u0441\u0430\u043D\u0438\u0435 \u0432\u044B\u043A\u043B\u044E\u0447\u0435\u043D\u043E"
                    },
                )
            }
        }
        ack.exceptionOrNull()?.let { e ->
            m.value = m.value.copy(subscription = m.value.subscription.copy(saving = false))
            outerScope.viewModel.showMessage(ErrorMapper.userMessage(e, "\u0420\u0435\u0441\u0443\u0440\u0441 \u043D\u0435 \u043D\u0430\u0439\u0434\u0435\u043D"))
        }
        outerScope.viewModel.openPinSetup()
        // Resets saving again even when a branch above already did, so the flag ends false on
        // every path.
        m.value = m.value.copy(subscription = m.value.subscription.copy(saving = false))
    }
}
