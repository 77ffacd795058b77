/*
 * Lays out a note's context menu as a top-aligned column of three icon options, each wired to one
 * of the passed callbacks. Only the pin option reads note state.
 */
package app.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.drabetra.klubochek.data.models.Note

@Composable
fun NoteContextMenuContent(onOpen: () -> Unit, note: Note, onTogglePin: () -> Unit, onDelete: () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        contextMenuOption(Icons.AutoMirrored.Outlined.OpenInNew, "Открыть", onOpen)
        // The label flips with note.pinned, so one callback serves both pin and unpin, and the
        // caller decides which applies.
        contextMenuOption(Icons.Default.PushPin, if (note.pinned) "Открепить" else "Закрепить", onTogglePin)
        // Delete is the only option passed an extra color, the theme's error color.
        contextMenuOption(Icons.Outlined.Delete, "Удалить", onDelete, MaterialTheme.colorScheme.error)
    }
}
