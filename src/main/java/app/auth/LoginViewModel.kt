package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import app.remote.ConnectionChecker
import app.remote.SecurityApi
import app.session.AuthApi
import app.session.PinGate
import app.session.SessionManager
import app.session.SessionVault
import app.session.VaultFlagsUpdate
import app.util.safeCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.MeResponse

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val auth: AuthApi, private val session: SessionManager, private val logger: AppLogger,
    private val health: ConnectionChecker, private val vault: SessionVault,
    private val securityRepo: SecurityApi, private val pinGate: PinGate
) : ViewModel() {
    internal val uiState = MutableStateFlow(AuthUiState()); val uiStateFlow = uiState.asStateFlow()

    init {
        // Prefills the login field from the last stored login, ignoring blank values.
        vault.vaultData.lastLogin?.takeIf { it.isNotBlank() }?.let {
            uiState.value = uiState.value.copy(login = it)
        }
    }

    internal suspend fun onLoginSuccess(response: MeResponse) {
        logger.info("login_success", mapOf("userId" to (response.user?.id ?: "unknown")))
        session.handleLogin(response)
        // Security flags sync in a separate coroutine, so login does not wait for them. A failed
        // fetch leaves the pin gate and vault flags unchanged.
        viewModelScope.launch {
            safeCall { securityRepo.getState() }.onSuccess { security ->
                pinGate.updateState(
                    security.pin.enabled,
                    security.twoFactor.enabled
                )
                // The vault receives the same two flags as the pin gate.
                vault.updateFlags(VaultFlagsUpdate(security.pin.enabled, security.twoFactor.enabled))
                logger.logEvent(
                    "security_flags_synced_on_login", mapOf(
                        "pin" to security.pin.enabled.toString(),
                        "totp" to security.twoFactor.enabled.toString()
                    )
                )
            }
        }
        uiState.value = AuthUiState()
    }

    fun setLoading(loading: Boolean) {
        uiState.value = uiState.value.copy(
            showForgotDialog = loading,
            confirmDialogVisible = false,
            forgotNotice = null
        )
    }

    fun submit() {
        val state = uiState.value
        // Blank means empty or whitespace-only. No request is made in that case.
        if (state.login.isBlank() || state.password.isBlank()) {
            uiState.value = state.copy(error = "Введите логин и пароль")
            return
        }
        uiState.value = state.copy(loading = true, error = null, lockedForSec = null)
        // The snapshot passed here was taken before loading was set.
        viewModelScope.launch { LoginResultLambda(state, this@LoginViewModel)() }
    }

    /**
     * For example, 125 gives "2 мин 5 с", 120 gives "2 мин", and 45 or 0 gives "45 с" or "0 с".
     */
    internal fun formatDuration(totalSeconds: Int): String {
        val minutes = totalSeconds / 60;
        val seconds = totalSeconds % 60
        return when {
            minutes > 0 && seconds > 0 -> "$minutes мин $seconds с"; minutes > 0 -> "$minutes мин"; else -> "$seconds с"
        }
    }
}
