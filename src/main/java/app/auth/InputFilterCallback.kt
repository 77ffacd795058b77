/*
 * Cleans raw text typed into a challenge code field and stores it as the code of the current
 * challenge in the view model's UI state, leaving token, steps and stepIndex unchanged.
 */
package app.auth

class InputFilterCallback(
    private val viewModel: LoginViewModel,
    private val digitsOnly: Boolean,
) : Function1<String, Unit> {
    /**
     * For example, digitsOnly turns "12a3-4567" into "123456", while otherwise it stays
     * "12a3-4567" because it is under 14 characters.
     */
    override fun invoke(v: String) {
        // Numeric codes keep up to 6 digits; otherwise up to 14 ASCII letters, digits or '-'
        val filtered = if (digitsOnly) {
            buildString {
                for (ch in v) {
                    if (ch.isDigit()) append(ch)
                }
            }
                .take(6)
        } else {
            buildString {
                for (ch in v) {
                    if (ch in '0'..'9' || ch in 'a'..'z' || ch in 'A'..'Z' || ch == '-') {
                        append(ch)
                    }
                }
            }
                .take(14)
        }
        // With no active challenge the input is dropped.
        val current = viewModel.uiState.value.challenge ?: return
        viewModel.uiState.value = viewModel.uiState.value.copy(
            challenge = Challenge(
                token = current.token,
                steps = current.steps,
                stepIndex = current.stepIndex,
                code = filtered,
            ),
        )
    }
}
