/*
 * Wraps a no-argument action as a one-argument callback. kind picks how the argument is cast: to
 * Boolean or to KeyboardActionScope. Kinds 2 and 3 run the action only when the Boolean is true.
 */
package app.dashboard

import androidx.compose.foundation.text.KeyboardActionScope

// Shared callback for several call sites; kind selects how the argument is treated.
class ActionCallback(
    private val kind: Int,
    private val action: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A value of the wrong type makes the cast throw before the action runs.
        when (kind) {
            0 -> {
                value as Boolean
                action()
            }
            1 -> {
                value as KeyboardActionScope
                action()
            }
            2 -> if (value as Boolean) action()
            3 -> if (value as Boolean) action()
            4 -> {
                value as Boolean
                action()
            }
            5 -> {
                value as KeyboardActionScope
                action()
            }
            else -> {
                value as Boolean
                action()
            }
        }
    }
}
