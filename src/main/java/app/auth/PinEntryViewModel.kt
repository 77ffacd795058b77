package app.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import app.logging.AppLogger
import app.session.PinGate
import app.session.SessionManager
import app.session.SessionVault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PinEntryViewModel @Inject constructor(
    val vault: SessionVault,
    val session: SessionManager,
    val pinGate: PinGate,
    val logger: AppLogger,
) : ViewModel() {

    /**
     * Unless both a stored PIN hash and a salt exist, the state starts in relogin mode.
     */
    private val _pinState = MutableStateFlow(
        PinState(
            requiresRelogin = !(vault.vaultData.pinHashHex != null &&
                vault.vaultData.pinSaltHex != null)
        )
    )
    val pinState: MutableStateFlow<PinState> get() = _pinState

    /**
     * Internal, so only this module can replace the state wholesale, as PinAttemptsCheckAction
     * does.
     */
    internal fun setPinState(state: PinState) {
        _pinState.value = state
    }

    fun clearPin() {
        _pinState.value = _pinState.value.copy(input = "", verifying = false)
    }

    /** A key of the pad: at most six digits; the sixth starts the check. Ignored while checking. */
    fun onDigit(ch: Char) {
        val st = _pinState.value
        if (st.verifying || st.input.length >= 6) return
        val newInput = st.input + ch
        _pinState.value = st.copy(input = newInput)
        if (newInput.length != 6) return
        // Set before the launch, so keys pressed during the check stop at the first guard.
        _pinState.value = _pinState.value.copy(verifying = true)
        viewModelScope.launch { PinAttemptsCheckAction(this@PinEntryViewModel, newInput).run() }
    }

    fun onBackspace() {
        val st = _pinState.value
        if (st.verifying || st.input.isEmpty()) return
        _pinState.value = st.copy(input = st.input.dropLast(1))
    }

    /**
     * "Войти другим способом" / "Войти": the lock gives way to the login screen, where the user
     * signs in again with the login and password (and the challenge, if 2FA is on).
     */
    fun onFallback() {
        pinGate.unlock()
        session.clearSession()
    }
}
