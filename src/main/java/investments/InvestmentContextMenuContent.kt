/*
 * Builds the investment card's context menu as a column of three options: edit, an archive toggle
 * and delete. The toggle's icon and label follow investment.isActive, so the same onArchiveToggle
 * callback archives an active investment or restores an archived one. The menu only forwards
 * clicks; the passed callbacks do the work.
 */
package investments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Unarchive
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.drabetra.klubochek.data.models.Investment

/** Меню инструмента: изменить, отправить в архив или восстановить, удалить. */
@Composable
fun InvestmentContextMenuContent(
    onEdit: () -> Unit,
    investment: Investment,
    onArchiveToggle: () -> Unit,
    onDeleteItem: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Edit and the toggle pass no color, so they use ContextMenuOption's default; only delete
        // takes the error color.
        ContextMenuOption(
            icon = Icons.Outlined.Edit,
            label = "Изменить",
            onClick = onEdit,
        )
        ContextMenuOption(
            icon = if (investment.isActive) Icons.Outlined.Archive else Icons.Outlined.Unarchive,
            label = if (investment.isActive) "В архив" else "Восстановить",
            onClick = onArchiveToggle,
        )
        ContextMenuOption(
            icon = Icons.Outlined.Delete,
            label = "Удалить",
            color = MaterialTheme.colorScheme.error,
            onClick = onDeleteItem,
        )
    }
}
