package app.ui.family

/*
 * The no-family screen's view model: create a family (name of 2+ characters, optional emoji),
 * join one by code, accept an incoming invitation. After each, the session's profile is
 * reloaded (GET /api/auth/me), which shows the main screen once a family is active.
 */

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.FamilyRepository
import app.session.SessionManager
import app.util.safeCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Invitation

/** The screen's state under the name its composables use. */
typealias CreateFamilyState = UiState

/** Joining by code under the name the join button's action uses. */
internal typealias JoinFamilyAction = AcceptInvitationAction

@HiltViewModel
class CreateFamilyViewModel @Inject constructor(
    val repository: FamilyRepository,
    val userRepository: SessionManager,
) : ViewModel() {
    val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> get() = _uiState
    val state: MutableStateFlow<UiState> get() = _uiState

    fun createFamily(name: String, emoji: String?) {
        val trimmed = name.trim()
        when {
            trimmed.length < 2 -> _uiState.value = _uiState.value.copyWithMessage("Название семьи — минимум 2 символа")
            !_uiState.value.busy -> {
                _uiState.value = UiState(busy = true, isCreating = true)
                viewModelScope.launch { with(CreateFamilyAction(this@CreateFamilyViewModel, trimmed, emoji.orEmpty())) { invoke() } }
            }
        }
    }

    fun joinFamily(code: String) {
        val trimmed = code.trim()
        when {
            trimmed.isEmpty() -> _uiState.value = _uiState.value.copyWithMessage("Введите код приглашения")
            !_uiState.value.busy -> {
                _uiState.value = UiState(busy = true)
                viewModelScope.launch { with(JoinFamilyAction(this@CreateFamilyViewModel, trimmed)) { invoke() } }
            }
        }
    }

    fun acceptInvitation(invitation: Invitation) {
        if (_uiState.value.busy) return
        _uiState.value = UiState(busy = true)
        viewModelScope.launch {
            val accepted = safeCall { repository.acceptInvitation(invitation.id) }
            val error = accepted.exceptionOrNull()
            val attached = error == null && safeCall { userRepository.refreshSilently() }.getOrDefault(false)
            _uiState.value = UiState(
                message = when {
                    error != null -> app.errors.ErrorMapper.toMessage(error, "Приглашение не найдено")
                    attached -> null
                    else -> "Вступление применится при появлении сети"
                },
            )
        }
    }
}
