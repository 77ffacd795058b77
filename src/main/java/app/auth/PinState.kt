package app.auth

/*
 * The PIN lock screen's state (PinEntryViewModel.pinState): the digits typed so far, the attempts
 * left before the lock asks for the password, the last error, and whether a check is running.
 */
data class PinState(
    val input: String = "",
    val attemptsLeft: Int = PIN_ATTEMPTS,
    val error: String? = null,
    /** No PIN is stored, or the attempts ran out: only signing in again opens the app. */
    val requiresRelogin: Boolean = false,
    val verifying: Boolean = false,
)

/** Wrong PINs allowed before the lock asks for the login and password. */
const val PIN_ATTEMPTS = 5

/** The same state under the name the lock screen's content reads. */
typealias PinState2 = PinState
