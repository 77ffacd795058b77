/*
 * Writes a callback argument into a shared MutableState, with mode choosing how the argument is
 * interpreted.
 */
package app.ui.tasks

import androidx.compose.runtime.MutableState
import app.functions.OneArgFunction
import app.model2.TaskStatus
import ru.drabetra.klubochek.data.models.Task

internal class StateUpdater(private val state: MutableState<Any>, private val mode: Int) :
    OneArgFunction {
    override fun invoke(value1: Any?) {
        when (mode) {
            // Input "a75x" keeps "75", which is clamped to "50". Input "3" stays "3", and "00"
            // parses to 0 and becomes "1".
            0 -> {
                // Keeps the first two digits and clamps the number to 1..50; empty when nothing parses.
                val filtered = (value1 as String).filter { it.isDigit() }
                val value = filtered.take(2).toIntOrNull()
                state.value = if (value == null) "" else value.coerceIn(
                    1,
                    50
                ).toString()
            }

            // If the argument is not a TaskStatus, the cast throws ClassCastException.
            1 -> {
                state.value = value1 as TaskStatus
            }

            else -> {
                state.value = value1 as Task
            }
        }
    }
}
