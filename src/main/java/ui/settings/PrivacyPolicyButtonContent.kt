/*
 * Lays out the privacy policy button row: an outlined policy icon, an 8 dp gap, then a label of up
 * to two lines.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Policy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun RowScope.PrivacyPolicyButtonContent() {
    // No content description; the adjacent text names the action.
    Icon(Icons.Outlined.Policy, null)
    Spacer(Modifier.width(8.dp))
    Text("Политика конфиденциальности", maxLines = 2)
}
