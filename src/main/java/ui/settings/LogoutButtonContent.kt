/*
 * Row content for the logout button: an outlined logout icon, an 8 dp gap, then a label that may
 * wrap to two lines.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val LogoutButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Outlined.Logout, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Выйти из аккаунта", maxLines = 2)
}
