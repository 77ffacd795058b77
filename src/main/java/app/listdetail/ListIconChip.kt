package app.listdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/*
 * The list dialog's icon row pieces that the first commit calls but lacks (ListEditDialogContent):
 * the choices are the dialog's listEmojis; a cell draws as the emoji picker cell of the R8-merged
 * ComposableSingletons2 (left out) does.
 */

/** One choice of the list icon row. */
data class ListIconOption(val icon: String)

val ListIconOptions: List<ListIconOption> = listEmojis.map { ListIconOption(it) }

/** An icon cell: the emoji on a rounded square, tinted when chosen. */
@Composable
fun ListIconChip(icon: String, selected: Boolean, desktopCompact: Boolean, onClick: () -> Unit) {
    val color = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.15f) else MaterialTheme.colorScheme.surfaceVariant
    Box(
        modifier = Modifier.size(if (desktopCompact) 40.dp else 48.dp).clip(RoundedCornerShape(12.dp)).background(color).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(icon, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineMedium, maxLines = 1, overflow = TextOverflow.Clip)
    }
}
