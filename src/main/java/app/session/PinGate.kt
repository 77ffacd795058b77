/*
 * Tracks whether the app must be unlocked with a PIN or TOTP. The requirements are read from the
 * vault at construction, and the gate starts locked if either is on. LifecycleObserver reads the
 * flags and lockedAtMillis to lock again after idle time. setRequirements and unlock can release
 * the lock. The fields are volatile so a write on one thread is seen by others.
 */
package app.session

import androidx.lifecycle.DefaultLifecycleObserver
import app.logging.AppLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class PinGate @Inject constructor(
    vault: SessionVault,
    val logger: AppLogger,
) : DefaultLifecycleObserver {

    @Volatile
    var pinEnabled: Boolean = vault.vaultData.pinEnabled
        private set

    @Volatile
    var totpEnabled: Boolean = vault.vaultData.twoFactorEnabled
        private set

    /**
     * Starts locked exactly when a requirement was enabled at construction.
     */
    val lockedFlag = MutableStateFlow(pinEnabled || totpEnabled)
    val locked: StateFlow<Boolean> = lockedFlag.asStateFlow()

    @Volatile
    var lockedAtMillis: Long = 0L

    init {
        if (pinEnabled || totpEnabled) {
            logger.log(
                "pin_gate_armed_cold_start",
                mapOf("pin" to pinEnabled.toString(), "totp" to totpEnabled.toString()),
            )
        }
    }

    fun setRequirements(pin: Boolean, totp: Boolean) {
        pinEnabled = pin
        totpEnabled = totp
        // Turning both requirements off releases an active lock. Turning one on does not lock
        // here, because locking only happens at construction or after idle time.
        if (!pinEnabled && !totpEnabled && lockedFlag.value) {
            lockedFlag.value = false
        }
    }

    /** The same as [setRequirements], under the name the login screen uses. */
    fun updateState(pin: Boolean, totp: Boolean) = setRequirements(pin, totp)

    fun unlock() {
        // Logs only on a real change, so repeated calls log once.
        if (lockedFlag.value) {
            lockedFlag.value = false
            logger.log("pin_gate_unlocked", emptyMap())
        }
    }

}
