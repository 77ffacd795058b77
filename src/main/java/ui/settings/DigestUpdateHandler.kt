/*
 * Applies one untyped callback value to the setting chosen by kind. Kinds 0 to 3 each send a
 * digest update that carries only that one field. Kind 4 edits the email password in local state
 * only, with no repository call. Any other kind launches the toggle coroutine.
 */
package ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.repo.UpdateDigestRequest

/** `kind` selects which setting the callback value is applied to. */
class DigestUpdateHandler(private val viewModel: SettingsViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Each cast needs the value type that matches kind, for example kind 1 with an Int; a
        // mismatch throws ClassCastException.
        when (kind) {
            0 -> viewModel.updateDigest(UpdateDigestRequest(enabled = value as Boolean))
            1 -> viewModel.updateDigest(UpdateDigestRequest(hour = value as Int))
            2 -> viewModel.updateDigest(UpdateDigestRequest(channel = value as String))
            3 -> viewModel.updateDigest(UpdateDigestRequest(tz = value as String))
            4 -> {
                val state = viewModel.uiStateFlow
                state.value = state.value.copy(
                    security = state.value.security.copy(emailPassword = value as String),
                )
            }
            else -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch { UpdateToggleCoroutine(viewModel, enabled).run() }
            }
        }
    }
}
