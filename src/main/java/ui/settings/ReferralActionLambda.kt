/*
 * Implements a no-argument callback that runs one settings action on the shared SettingsViewModel,
 * chosen by an integer kind. The shared MutableState carries the input. Kind 0 treats it as a flag
 * to clear. Kinds 1, 2 and any other value cast it to String, so callers must store text there for
 * those kinds.
 */
package ui.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// actionKind selects which settings action this callback performs
class ReferralActionLambda(
    private val viewModel: SettingsViewModel,
    private val valueState: MutableState<Any?>,
    private val actionKind: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.actionKind) {
            0 -> {
                this.valueState.value = false
                // Owners get a message to hand over ownership first; only non-owners start
                // leaveFamily in the view model's scope.
                if (viewModel.uiStateFlow.value.family.isOwner) {
                    viewModel.showMessage("Сначала передайте владение другому участнику")
                } else {
                    viewModel.viewModelScope.launch { viewModel.leaveFamily() }
                }
                return Unit
            }
            1 -> {
                viewModel.sendInvite("telegram", this.valueState.value as String, true)
                return Unit
            }
            2 -> {
                viewModel.sendInvite("max", this.valueState.value as String, true)
                return Unit
            }
            else -> {
                val value = this.valueState.value as String
                val digits = value.trim()
                // Input is trimmed first, so " 1234 " passes as "1234", while "12a4" or "12345"
                // falls through to the prompt.
                if (digits.length == 4 && digits.all { it.isDigit() }) {
                    viewModel.viewModelScope.launch { viewModel.bindCard(digits) }
                    return Unit
                }
                viewModel.showMessage("Введите последние 4 цифры карты")
                return Unit
            }
        }
    }
}
