/*
 * Supplies button content as a RowScope composable lambda: an 18 dp delete icon, an 8 dp gap, then
 * a single-line label cut with an ellipsis when the row is narrow.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal val DeleteTaskButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Delete, null, Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text("Удалить задачу", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
