/*
 * Draws a two-option owner selector, family or personal, inside a single-choice segmented row.
 * Picking an option calls onOwnerChange with that scope. The family option is disabled when
 * locked, while the personal option depends only on enabled. A locked form can therefore still
 * switch to personal but cannot switch back to family.
 */
package app.calendar.ui

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.model2.Scope

internal class OwnerSelectorRow(
    private val owner: Scope,
    private val locked: Boolean,
    private val enabled: Boolean,
    private val onOwnerChange: (Scope) -> Unit,
) {
    @Composable
    fun SingleChoiceSegmentedButtonRowScope.Content() {
        // index and count give each button its position shape within a two-item row.
        SegmentedButton(
            selected = owner == Scope.FAMILY,
            onClick = { onOwnerChange(Scope.FAMILY) },
            shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
            enabled = !locked && enabled,
            icon = {},
            label = { Text("Семейное") },
        )
        SegmentedButton(
            selected = owner == Scope.PERSONAL,
            onClick = { onOwnerChange(Scope.PERSONAL) },
            shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
            enabled = enabled,
            icon = {},
            label = { Text("Личное") },
        )
    }
}
