/*
 * Routes three form-editing callbacks through one function object, with mode choosing how the
 * argument is read: 0 takes title text, 1 takes a lazy list scope to fill with emoji cells, and
 * any other value takes cost text. Each branch passes onChange a copy of the held form.
 */
package rewards

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class MultiModeLambda(
    val state: RewardForm,
    val onChange: (RewardForm) -> Unit,
    val mode: Int,
) : (Any?) -> Any? {
    /**
     * The two-argument form always builds the title editor, mode 0.
     */
    constructor(onChange: (RewardForm) -> Unit, state: RewardForm) : this(state, onChange, 0)

    override fun invoke(it: Any?): Any? {
        return when (mode) {
            // Title input, limited to 80 characters
            0 -> {
                val s = it as String
                onChange(state.copy(title = s.take(80)))
                Unit
            }
            // Emoji picker row
            1 -> {
                val scope = it as LazyListScope
                val emojis = RewardsViewModel.EMOJIS
                // Each emoji serves as its own item key, and Compose requires keys to be distinct.
                scope.items(emojis, key = { emoji -> emoji }) { emoji ->
                    EmojiPickerCell(
                        emoji = emoji,
                        selected = emoji == state.emoji,
                        onClick = { onChange(state.copy(emoji = emoji)) }
                    )
                }
                Unit
            }
            // Cost input: digits only, leading zeros dropped, capped at 10 000
            else -> {
                val s = it as String
                val digits = s.filter(Char::isDigit)
                // For example, "0120 rp" filters to "0120" and trims to "120", giving 120, while
                // "25000" is capped to 10000.
                val n = digits.trimStart('0')
                val candidate = n.toIntOrNull()
                // Empty input means zero; a number too large to parse keeps the previous cost
                val cost = when {
                    n.isEmpty() -> 0
                    candidate == null -> state.costRp
                    else -> minOf(candidate, 10_000)
                }
                onChange(state.copy(costRp = cost))
                Unit
            }
        }
    }
}
