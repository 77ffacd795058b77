package app.auth

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * Ticks the resend countdown down to zero, one second at a time.
 */
internal suspend fun resendCountdown(secondsLeft: MutableIntState) {
    // The value is re-read each tick, so raising it externally extends the loop; at zero it
    // returns at once.
    while (secondsLeft.intValue > 0) {
        delay(1_000)
        secondsLeft.intValue--
    }
}
