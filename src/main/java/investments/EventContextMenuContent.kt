/*
 * Builds the context menu for an operation entry, which offers a single delete option.
 */
package investments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun EventContextMenuContent(
    onDelete: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The option is drawn in the theme's error color, and the click is forwarded to onDelete
        // unchanged.
        ContextMenuOption(
            icon = Icons.Outlined.Delete,
            label = "Удалить",
            color = MaterialTheme.colorScheme.error,
            onClick = onDelete,
        )
    }
}
