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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.UpdateProfileRequest

/** Not one of Hilt's view models: the dashboard makes it with plain viewModel(), from the app's singletons. */
class InviteViewModel(
    application: android.app.Application,
    private val session: SessionManager,
    private val securityApi: SecurityApi,
) : androidx.lifecycle.AndroidViewModel(application) {
    constructor(application: android.app.Application) : this(
        application,
        ((application as dagger.hilt.internal.GeneratedComponentManagerHolder).generatedComponent() as app.di.SingletonComponentImpl).provider23.get() as SessionManager,
        (application.generatedComponent() as app.di.SingletonComponentImpl).provider32.get() as SecurityApi,
    )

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
