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
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.MeResponse

@HiltViewModel
class LoginViewModel @Inject constructor(
    internal val auth: AuthApi, internal val session: SessionManager, internal val logger: AppLogger,
    private val health: ConnectionChecker, private val vault: SessionVault,
    private val securityRepo: SecurityApi, private val pinGate: PinGate
) : ViewModel() {
    @JvmField internal val uiState = MutableStateFlow(AuthUiState()); val uiStateFlow = uiState.asStateFlow()

    init {
        // Prefills the login field from the last stored login, ignoring blank values.
        vault.vaultData.lastLogin?.takeIf { it.isNotBlank() }?.let {
            uiState.value = uiState.value.copy(login = it)
        }
        checkService()
    }

    private var serviceCheck: Job? = null

    /**
     * Asks `GET /api/ping` (ConnectionChecker) and keeps asking while the service is down, so the
     * form opens again once it answers. A check still running is started over: its answer may
     * predate the failure that asks again.
     */
    internal fun checkService() {
        serviceCheck?.cancel()
        serviceCheck = viewModelScope.launch {
            while (true) {
                val alive = health.checkConnection()
                uiState.value = uiState.value.copy(serviceKlubochekAlive = alive)
                if (alive) break
                delay(SERVICE_RECHECK_MS)
            }
        }
    }

    fun onLoginChange(value: String) {
        uiState.value = uiState.value.copy(login = value, error = null)
    }

    fun onPasswordChange(value: String) {
        uiState.value = uiState.value.copy(password = value, error = null)
    }

    /** Opens the forgot-password dialog (setLoading(true) shows it with no notice). */
    fun openPasswordRecovery() = setLoading(true)

    fun dismissForgotPassword() = setLoading(false)

    fun updateForgotEmail(value: String) {
        uiState.value = uiState.value.copy(forgotEmail = value, forgotNotice = null)
    }

    /** Sends the reset request for the dialog's address; ignored while sending or when blank. */
    fun submitForgot() {
        val state = uiState.value
        if (state.forgotBusy || state.forgotEmail.isBlank()) return
        uiState.value = state.copy(forgotBusy = true, forgotNotice = null)
        viewModelScope.launch { LoginStateUpdate(this@LoginViewModel, state.forgotEmail.trim())() }
    }

    /** Sends the challenge code; LoginResultLambda answers the pending challenge from the snapshot. */
    fun submitChallenge() {
        val state = uiState.value
        if (state.loading || state.challenge == null) return
        uiState.value = state.copy(loading = true, error = null, lockedForSec = null)
        viewModelScope.launch { LoginResultLambda(state, this@LoginViewModel)() }
    }

    /** The code of the challenge's "pin" step, set by LoginResultLambda until sign-in completes. */
    internal var enteredPin: String? = null

    /** A deep link that came in before sign-in; handed back to the session once signed in. */
    private var beforeLoginTarget: String? = null

    fun setBeforeLoginTarget(link: String) {
        beforeLoginTarget = link
    }

    internal suspend fun onLoginSuccess(response: MeResponse) {
        logger.info("login_success", mapOf("userId" to (response.user?.id ?: "unknown")))
        session.handleLogin(response)
        // The PIN typed at the sign-in's PIN step is the one the PIN lock checks (PBKDF2 hash in the vault).
        enteredPin?.let { vault.initVaultKey(it) }
        enteredPin = null
        beforeLoginTarget?.let { session.pendingTargetDeepLink = it }
        beforeLoginTarget = null
        // Security flags sync in a separate coroutine, so login does not wait for them. A failed
        // fetch leaves the pin gate and vault flags unchanged.
        viewModelScope.launch {
            safeCall { securityRepo.getSecurityState() }.onSuccess { security ->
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

    private companion object {
        const val SERVICE_RECHECK_MS = 5_000L
    }
}
