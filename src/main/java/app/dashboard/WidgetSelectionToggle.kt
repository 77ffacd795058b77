/*
 * Click handler for selection rows. In mode 0 it flips a widget key in the list held by
 * selectionState; in any other mode it stores the payload as the selected Scope unless the row is
 * already selected.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import app.listdetail.listEmojis
import app.model2.Scope

class WidgetSelectionToggle(
    private val selected: Boolean,
    private val payload: Any?,
    private val selectionState: MutableState<Any?>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Adds or removes the option's key in the selected widget list.
            0 -> {
                val option = payload as WidgetOption
                val key = option.key
                val current = selectionState.value as List<String>
                // selected is fixed when the toggle is built. With ["a","b"], selected key "b"
                // gives ["a"], and unselected key "c" gives ["a","b","c"].
                selectionState.value = if (selected) {
                    current.filter { it != key }
                } else {
                    current + key
                }
            }
            else -> {
                if (!selected) {
                    @Suppress("UNUSED_EXPRESSION")
                    listEmojis
                    selectionState.value = payload as Scope
                }
            }
        }
    }
}
