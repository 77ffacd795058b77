/*
 * Counts a resend cooldown down one second per tick, writing each remaining value into the view
 * model's state.
 */
package app.auth

import kotlinx.coroutines.delay

internal suspend fun countdown(viewModel: AuthViewModel, seconds: Int) {
    var remainingSeconds = seconds
    // A non-positive start leaves state untouched.
    if (remainingSeconds <= 0) return

    while (true) {
        delay(1_000L)
        remainingSeconds--
        val current = viewModel._state.value
        viewModel._state.value = current.copy(resendCooldownSec = remainingSeconds)
        // Starting from 3, the loop writes 2, 1 and 0, then stops.
        if (remainingSeconds <= 0) break
    }
}
