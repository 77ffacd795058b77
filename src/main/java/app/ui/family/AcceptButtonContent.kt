/*
 * Shows the single-line accept label in a button row, ending overflow with an ellipsis.
 */
package app.ui.family

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.AcceptButtonContent() {
    Text("Принять", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
