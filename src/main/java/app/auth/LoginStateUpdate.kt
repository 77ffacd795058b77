/*
 * Finishes a forgot-password request started by submitForgot: it runs the reset request for the
 * trimmed address and writes the outcome back into the view model's UI state.
 */
package app.auth

import app.errors.toUserMessage
import app.util.safeCall

internal class LoginStateUpdate(
    private val viewModel: LoginViewModel,
    private val username: String
) {
    suspend operator fun invoke() {
        val result = safeCall { ResetRequestLambda(viewModel, username)() }
        // Both branches clear forgotBusy, so submitForgot accepts the next request; success opens
        // the confirm dialog, and failure hides it and shows the error's user message.
        viewModel.uiState.value = viewModel.uiState.value.let { st ->
            result.fold(
                onSuccess = {
                    st.copy(
                        forgotBusy = false,
                        confirmDialogVisible = true,
                        forgotNotice = null
                    )
                },
                onFailure = { throwable ->
                    st.copy(
                        forgotBusy = false,
                        confirmDialogVisible = false,
                        forgotNotice = throwable.toUserMessage()
                    )
                }
            )
        }
    }
}
