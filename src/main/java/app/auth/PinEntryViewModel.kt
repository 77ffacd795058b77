package app.auth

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
            requiresRelogin = !(vault.vaultData.pinHash != null &&
                vault.vaultData.salt != null)
        )
    )
    val pinState: StateFlow<PinState> = _pinState.asStateFlow()

    /**
     * Internal, so only this module can replace the state wholesale, as PinAttemptsCheckAction
     * does.
     */
    internal fun setPinState(state: PinState) {
        _pinState.value = state
    }

    fun clearPin() {
        _pinState.value = _pinState.value.copy(input = "", isChecking = false)
    }
}
