/*
 * Runs one of three settings actions as a no-argument callback, chosen by index and fed by two
 * shared Compose states. Index 0 saves a family name and emoji, index 1 creates an invitation, and
 * other indices trim both fields into nullable strings for RefundSubscriptionAction. Work is
 * launched on the view model's scope, so the callback returns at once.
 */
package ui.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model2.FamilyRole

internal class ActionCallbacks(
	private val viewModel: SettingsViewModel,
	private val nameState: MutableState<String>,
	private val emojiState: MutableState<Any?>,
	private val index: Int,
) : () -> Unit {
	override fun invoke(): Unit {
		when (index) {
			0 -> {
				// Initializes the avatar emoji list holder.
				val emojis = Settings.AVATAR_EMOJIS
				// emojiState is typed Any? because it holds a String under index 0 and a
				// FamilyRole under index 1; a value of the other type throws ClassCastException.
				val name = nameState.value as String
				val emoji = emojiState.value as String
				// Non-adults get a message that only adults may change family settings, and
				// nothing is launched.
				if (!viewModel.uiState.value.family.isAdult) {
					viewModel.showMessage("Только взрослые могут менять настройки семьи")
				} else {
					viewModel.viewModelScope.launch { UpdateFamilyCoroutine(viewModel, name, emoji)(this) }
				}
				return
			}
			1 -> {
				// Initializes the avatar emoji list holder.
				val emojis = Settings.AVATAR_EMOJIS
				val email = nameState.value as String
				val role = emojiState.value as FamilyRole
				if (viewModel.uiState.value.family.isAdult) {
					viewModel.viewModelScope.launch { viewModel.createInvitation(email, role) }
				}
				// The field is cleared whether or not the invitation was created, including for
				// non-adults.
				nameState.value = ""
				return
			}
			else -> {
				val n = (nameState.value as String).trim()
				// A value that is blank after trimming becomes null, so "  " gives null and " ab "
				// gives "ab".
				val s = n.takeIf { !it.isBlank() }
				val o = (emojiState.value as String).trim()
				val s2 = o.takeIf { !it.isBlank() }
				viewModel.viewModelScope.launch { RefundSubscriptionAction(viewModel, s, s2) }
				return
			}
		}
	}
}
