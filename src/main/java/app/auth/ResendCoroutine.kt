/*
 * Runs one verification resend and writes its outcome into registration state. On success it marks
 * the resend done and starts a 60-second cooldown. On a rate-limit error it starts the server's
 * retry delay.
 */
package app.auth

import api.TooManyRequestsException
import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper

internal suspend fun resendCoroutine(viewModel:AuthViewModel, referralCode:String) {
    val result =
        CoroutineHelper.execute { resendRequest(viewModel, referralCode) }.onSuccess {
    // Analytics fires only after a successful call.
    viewModel.analytics.track("register_resend", emptyMap())
    val current = viewModel._state.value
    viewModel._state.value = current.copy(resendBusy = false, resendError = null, resendDone = true)
    // Success always imposes a 60-second wait before the next resend.
    viewModel.startCountdown(60)
}

val error = result.exceptionOrNull()

if (error != null) {
    // Only a TooManyRequestsException supplies a retry delay; other errors give null and no
    // countdown.
    val retryAfterSeconds = (error as? TooManyRequestsException)?.retryAfterSeconds
    val current = viewModel._state.value
    viewModel._state.value = current.copy(
        resendBusy = false,
        resendError = ErrorMapper.map(error),
        resendDone = false
    )

    if (retryAfterSeconds != null) {
        viewModel.startCountdown(retryAfterSeconds)
    }
}
}
