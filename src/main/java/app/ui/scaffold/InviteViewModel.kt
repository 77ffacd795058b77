package app.ui.scaffold

/*
 * The dashboard's invite card: «Как пригласить» shows the family's invite code to pass on,
 * «Позже» hides the card for good (PATCH /api/me {hideInviteCard: true}).
 */

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.SecurityApi
import app.session.Authenticated
import app.session.SessionManager
import app.util.safeCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.UpdateProfileRequest

@HiltViewModel
class InviteViewModel @Inject constructor(
    private val session: SessionManager,
    private val securityApi: SecurityApi,
) : ViewModel() {
    private val _inviteCode = MutableStateFlow<String?>(null)
    val inviteCode: StateFlow<String?> = _inviteCode

    fun createInvite() {
        val family = (session.authState.value as? Authenticated)?.me?.activeFamily
        _inviteCode.value = family?.inviteCode?.let { "Код приглашения: $it" }
    }

    fun dismiss() {
        viewModelScope.launch {
            safeCall { securityApi.updateProfile(UpdateProfileRequest(hideInviteCard = true)) }
                .onSuccess { session.refreshSilently() }
        }
    }
}
