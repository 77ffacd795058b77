/*
 * Checks one entered PIN for PinEntryViewModel, which launches it after the sixth digit with
 * verifying already set. run verifies on the IO dispatcher. It then either unlocks pinGate and
 * clears the input, or spends one attempt, builds a Russian error message and writes back state
 * with verifying reset.
 */
package app.auth

import app.plurals.PluralForms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements a suspend function type taking a CoroutineScope, so an instance can be passed as a
 * coroutine block; the scope itself is ignored.
 */
class PinAttemptsCheckAction(
    private val viewModel: PinEntryViewModel,
    private val pin: String
) : suspend (CoroutineScope) -> Unit {
    /** The form the key handler launches as a coroutine block (the third argument is unused). */
    constructor(viewModel: PinEntryViewModel, pin: String, unused: Any?) : this(viewModel, pin)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val isValid = withContext(Dispatchers.IO) { viewModel.vault.verifyPin(pin) }
        if (isValid) {
            viewModel.pinGate.unlock()
            viewModel.clearPin()
        } else {
            // Counts down from the current state. For example, attemptsLeft 3 gives next 2 and
            // "Неверный PIN-код. Осталось 2 " plus the PluralForms word. A next of 0 or below sets
            // requiresRelogin.
            val next = viewModel.pinState.value.attemptsLeft - 1
            val msg =
                when {
                    next > 0 ->
                        buildString {
                            append("Неверный PIN-код. ")
                            append(
                                when (next) {
                                    1 -> "Осталась 1 попытка"
                                    else -> "Осталось $next " +
                                        PluralForms.pluralize(next, "попытка", "попытки", "попыток")
                                },
                            )
                        }
                    else -> "Попытки исчерпаны — войдите с логином и паролем"
                }
            // The typed PIN is cleared after every failed attempt, and verifying is reset.
            viewModel.setPinState(
                viewModel.pinState.value.copy(
                    input = "",
                    attemptsLeft = next,
                    error = msg,
                    requiresRelogin = next <= 0,
                    verifying = false
                )
            )
            // Logs only the remaining count, never the PIN.
            viewModel.logger.log(
                "pin_gate_wrong_pin",
                mapOf("attemptsLeft" to next.toString()),
            )
        }
    }
}
