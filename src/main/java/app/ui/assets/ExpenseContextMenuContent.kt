/*
 * Builds a three-entry context menu for one AssetExpense: toggle paid state, edit and delete, each
 * passing its tap straight to the caller's callback. The first label follows whether paidAt is
 * null, but onMarkPaid handles both directions; delete alone gets the theme error colour.
 */
package app.ui.assets

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Payment
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import ru.drabetra.klubochek.data.models.AssetExpense

@Composable
fun ExpenseContextMenuContent(
    expense: AssetExpense,
    onMarkPaid: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    Column {
        contextMenuOption(
            Icons.Outlined.Payment,
            if (expense.paidAt == null) "Отметить оплаченным" else "Отметить не оплаченным",
            onMarkPaid
        )
        contextMenuOption(Icons.Outlined.Edit, "Изменить", onEdit)
        contextMenuOption(Icons.Outlined.Delete, "Удалить", onDelete, MaterialTheme.colorScheme.error)
    }
}
