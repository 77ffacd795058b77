/*
 * Decrements resendSeconds once per second until zero; a start of 3 returns after about three
 * seconds.
 */
package app.auth

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun ResendTimerCoroutine(
    resendSeconds: MutableIntState,
) {
    while (resendSeconds.intValue > 0) {
        delay(1000L)
        resendSeconds.intValue = resendSeconds.intValue - 1
    }
}
