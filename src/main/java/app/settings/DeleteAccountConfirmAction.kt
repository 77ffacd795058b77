/*
 * Runs when the account deletion dialog is confirmed. It hides the dialog, captures the entered
 * values, and decides whether an existing subscription is refunded or transferred. It then
 * launches SettingsViewModel.deleteAccount in the view model's coroutine scope.
 */
package app.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.repo.SubscriptionChoice
import ui.settings.SettingsViewModel
import ui.settings.isRefundSelected

internal class DeleteAccountConfirmAction(
    private val viewModel: SettingsViewModel,
    private val subscription: SubscriptionChoice?,
    private val dialogVisibleState: MutableState<Boolean>,
    private val primaryInputState: MutableState<String>,
    private val usePrimaryInput: Boolean,
    private val secondaryInputState: MutableState<String>,
    private val confirmPhraseState: MutableState<String>,
    private val refundState: MutableState<Boolean>,
    private val transferTargetState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        dialogVisibleState.value = false
        // Exactly one of the two inputs is sent, chosen by usePrimaryInput; the other is passed as
        // null.
        val primaryInput = if (usePrimaryInput) primaryInputState.value else null
        val secondaryInput = if (!usePrimaryInput) secondaryInputState.value else null
        val confirmPhrase = confirmPhraseState.value
        // Only an existing subscription can be refunded or transferred
        val subscriptionAction = if (subscription != null) {
            // Refund takes precedence over transfer: when isRefundSelected returns true, any
            // chosen transfer target is ignored.
            if (isRefundSelected(refundState)) {
                "REFUND"
            } else if (transferTargetState.value != null) {
                "TRANSFER"
            } else {
                null
            }
        } else {
            null
        }
        val transferTarget = transferTargetState.value
        // These conditions match the TRANSFER branch above, so transferTo is non-null only for a
        // transfer. For example, a subscription with no refund and target "x" gives "TRANSFER" and
        // "x".
        val transferTo = if (transferTarget != null && subscription != null && !isRefundSelected(refundState)) {
            transferTarget
        } else {
            null
        }
        // All values are read before the launch, so edits made to the states after confirming do
        // not change the request.
        viewModel.viewModelScope.launch {
            viewModel.deleteAccount(primaryInput, secondaryInput, confirmPhrase, subscriptionAction, transferTo)
        }
    }
}
