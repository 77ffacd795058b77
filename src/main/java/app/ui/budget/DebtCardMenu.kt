/*
 * Emits dropdown items for a debt card inside a ColumnScope and toggles MutableState flags owned
 * by the caller. Each click first sets expanded to false, then either deletes at once or sets
 * confirmOpen for a later confirmation.
 */
package app.ui.budget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Items of a debt card's dropdown menu.
class DebtCardMenu(
    private val amount: Double,
    private val onDelete: () -> Unit,
    private val expanded: MutableState<Boolean>,
    private val confirmOpen: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.Content() {
        // The plain delete item shows only for a positive amount, so an amount of 0.0 leaves just
        // the return-amount item.
        if (amount > 0.0) {
            DropdownMenuItem(
                text = { Text("Удалить") },
                onClick = { expanded.value = false; onDelete() },
            )
        }
        DropdownMenuItem(
            text = { Text("Удалить и вернуть сумму") },
            onClick = { expanded.value = false; confirmOpen.value = true },
            leadingIcon = { CompatIcon("ui/delete") },
        )
    }
}
