/*
 * A callable that writes each received value into one shared MutableState, choosing by its kind
 * code how text or boolean input is cleaned first; unknown kinds store the value unchanged, and a
 * value of the wrong type makes the cast throw.
 */
package ui.settings

import androidx.compose.runtime.MutableState
import app.model2.Scope
import java.util.Locale

// Записывает значение в state; для части вариантов [kind] ввод перед записью фильтруется или обрезается.
internal class StateSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (kind) {
            // Keeps digits only, then the first six: "12a3456789" becomes "123456".
            5, 12 -> state.value = (v as String).filter { it.isDigit() }.take(6)
            19 -> {
                val s = v as String
                // Invalid input is dropped and the old value stays.
                if (s.length <= 4 && s.all { it.isDigit() }) state.value = s
            }
            21 -> {
                val s = v as String
                if (s.length <= 6 && s.all { it.isDigit() }) state.value = s
            }
            22 -> state.value = (v as String).uppercase(Locale.ROOT)
            23 -> state.value = (v as String).take(160)
            24 -> state.value = (v as String).take(1000)
            25 -> state.value = if (v as Boolean) Scope.FAMILY else Scope.PERSONAL
            else -> state.value = v
        }
    }
}
