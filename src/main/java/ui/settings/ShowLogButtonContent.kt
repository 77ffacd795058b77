/*
 * Lays out the log button row: an outlined history icon, an 8 dp gap, then a label wrapping to two
 * lines at most.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun RowScope.ShowLogButtonContent() {
    // Decorative icon with no content description; the text carries the meaning.
    Icon(Icons.Outlined.History, null)
    Spacer(Modifier.width(8.dp))
    Text("Показать журнал", maxLines = 2)
}
