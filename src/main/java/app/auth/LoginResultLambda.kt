package app.auth

import api.TooManyRequestsException
import app.errors.ErrorMapper
import app.session.Blocked
import app.session.Invalid
import app.session.LockedState
import app.session.NetworkError
import app.session.Other
import app.session.Success
import app.session.Challenge as ChallengeOutcome

/*
 * The login screen's requests, as LoginViewModel launches them: LoginResultLambda signs in with the
 * form's login and password, or answers the pending challenge with its code, and turns the outcome
 * into the screen's state; ResetRequestLambda asks for the reset letter.
 */

internal class LoginResultLambda(
    private val state: LoginState,
    private val viewModel: LoginViewModel,
) {
    suspend operator fun invoke() {
        val challenge = state.challenge
        if (challenge == null) viewModel.enteredPin = null
        else if (challenge.currentHint == "pin") viewModel.enteredPin = challenge.code
        val outcome = if (challenge == null) {
            viewModel.auth.signIn(state.login, state.password)
        } else {
            viewModel.auth.login(challenge.token, state.login, challenge.code)
        }
        if (outcome is Success) {
            viewModel.onLoginSuccess(outcome.me)
            return
        }
        val current = viewModel.uiState.value.copy(loading = false)
        viewModel.uiState.value = when (outcome) {
            // A further step (or the first one) starts with an empty code.
            is ChallengeOutcome -> current.copy(
                challenge = Challenge(outcome.token, outcome.steps.map { it.toString() }),
            )
            is Invalid -> current.copy(error = outcome.message)
            is Blocked -> current.copy(error = outcome.reason)
            is NetworkError -> current.copy(error = outcome.message)
            is LockedState -> current.copy(
                error = "Аккаунт временно заблокирован. Попробуйте через " +
                    viewModel.formatDuration(outcome.retryAfterSec),
                lockedForSec = outcome.retryAfterSec,
                lockEpoch = System.nanoTime(),
            )
            is Other -> {
                val retryAfter = (outcome.error as? TooManyRequestsException)?.retryAfterSeconds
                current.copy(
                    error = ErrorMapper.toMessage(outcome.error),
                    lockedForSec = retryAfter ?: current.lockedForSec,
                    lockEpoch = if (retryAfter != null) System.nanoTime() else current.lockEpoch,
                )
            }
            else -> current.copy(error = "Неожиданный ответ сервера при входе")
        }
        // The service check starts once the failure is in the state: its answer can land at once, and the
        // state above, copied before it, would put the old one back.
        if (outcome is NetworkError) viewModel.checkService()
    }
}

internal class ResetRequestLambda(
    private val viewModel: LoginViewModel,
    private val email: String,
) {
    suspend operator fun invoke() = viewModel.auth.forgotPassword(email)
}
