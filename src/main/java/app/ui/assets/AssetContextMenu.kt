/*
 * Holds an asset's edit and delete handlers and renders them as a column, aligned to the top and
 * start, of two menu options. Each option gets its own icon, label and handler.
 */
package app.ui.assets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

class AssetContextMenu(
    val onEdit: () -> Unit,
    val onDelete: () -> Unit
) {
    @Composable
    fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            contextMenuOption(Icons.Outlined.Edit, "Изменить", onEdit)
            // Only the delete option passes the theme's error colour as an extra argument.
            contextMenuOption(Icons.Outlined.Delete, "Удалить", onDelete, MaterialTheme.colorScheme.error)
        }
    }
}
