/*
 * Acts as a three-argument composable lambda that draws one of two pieces of UI. Which one it
 * draws depends on the mode set by the secondary constructor that built it. A MutableState<Scope>
 * source gives mode 0, which emits a segmented button for each scope option inside the row scope
 * passed as the first argument. A RewardsState source gives mode 1, which renders the rewards
 * summary with the family-only flag. The other two arguments are ignored.
 */
package app.listdetail

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dashboard.WidgetSelectionToggle
import app.model2.Scope
import ru.drabetra.klubochek.data.models.RewardsState
import rewards.RewardsScreenUi

/**
 * The constructor is private so that mode and source stay paired: mode 0 always holds a
 * MutableState<Scope> and mode 1 a RewardsState, which the casts in invoke rely on.
 */
class AuthEllipsisContent private constructor(
    val mode: Int,
    val familyOnly: Boolean,
    val source: Any?,
) : (Any?, Any?, Any?) -> Any {

    constructor(source: MutableState<Scope>, familyOnly: Boolean) : this(0, familyOnly, source)

    constructor(source: RewardsState, familyOnly: Boolean) : this(1, familyOnly, source)

    override fun invoke(
        o: Any?,
        o1: Any?,
        o3: Any?,
    ): Any {
        when (this.mode) {
            0 -> {
                val scope = o as SingleChoiceSegmentedButtonRowScope
                val options = listOf(Scope.FAMILY to "Семья", Scope.PERSONAL to "Личное")
                options.forEachIndexed { index, (value, label) ->
                    // With the flag set, the family option is shown but cannot be chosen
                    val locked = familyOnly && value == Scope.FAMILY
                    @Suppress("UNCHECKED_CAST")
                    val state = source as MutableState<Scope>
                    val selected = state.value == value
                    // Passing the position and the total of two lets each button take the shape
                    // that fits its place in the row.
                    val shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size)
                    // This is keyed on locked and value, so the handler is rebuilt when the flag
                    // changes; it receives the shared state alongside them.
                    val onClick = remember(locked, value) { WidgetSelectionToggle(locked, value, state, 1) }
                    scope.SegmentedButton(
                        selected = selected,
                        onClick = onClick,
                        shape = shape,
                        enabled = !locked,
                        icon = ListEditSingletons.segmentIcon,
                        label = { SegmentLabel(label) },
                    )
                }
            }
            else -> RewardsScreenUi.RewardsSummary(this.familyOnly, (this.source as RewardsState).summary)
        }
        return Unit
    }
}
