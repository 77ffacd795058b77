/*
 * Draws the invite button's label, limited to one line.
 */
package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.InviteButtonContent() {
    Text("Пригласить", maxLines = 1)
}
