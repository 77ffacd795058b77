/*
 * Builds the body of a list's context menu as a vertical stack of ContextMenuOption rows, each
 * passing one of the caller's callbacks straight through. Which options appear depends only on
 * list.archived: restore takes the place of archive, so five options are shown either way. No
 * action runs here; the caller's lambdas carry out each choice.
 */
package app.listdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.outlined.Unarchive
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.ShoppingList

@Composable
fun ListContextMenuContent(
    list: ShoppingList,
    onOpen: () -> Unit,
    onEdit: () -> Unit,
    onDuplicate: () -> Unit,
    onRestore: () -> Unit,
    onArchive: () -> Unit,
    onDelete: () -> Unit
) {
    // Height is capped at 420dp, and verticalScroll lets options beyond that cap be reached by
    // scrolling instead of being clipped.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 420.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ContextMenuOption(
            icon = Icons.Default.FolderOpen,
            label = "Открыть",
            onClick = onOpen
        )
        ContextMenuOption(
            icon = Icons.Default.Edit,
            label = "Изменить",
            onClick = onEdit
        )
        ContextMenuOption(
            icon = Icons.Default.ContentCopy,
            label = "Дублировать",
            onClick = onDuplicate
        )
        // Only one of restore or archive is offered, picked by the list's current archived field.
        if (list.archived) {
            ContextMenuOption(
                icon = Icons.Outlined.Unarchive,
                label = "Восстановить",
                onClick = onRestore
            )
        } else {
            ContextMenuOption(
                icon = Icons.Default.Archive,
                label = "В архив",
                onClick = onArchive
            )
        }
        // Delete comes last and is tinted with the theme's error color to mark it apart from the
        // other options.
        ContextMenuOption(
            icon = Icons.Default.Delete,
            label = "Удалить",
            onClick = onDelete,
            tint = MaterialTheme.colorScheme.error
        )
    }
}
