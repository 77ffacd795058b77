/*
 * Draws a stateless 30dp outlined mail icon, centred in a Box and tinted with the theme's
 * onPrimaryContainer colour, as a singleton composable.
 */
package app.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MailIconSingleton : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // The null content description marks the icon as decorative for accessibility
            // services.
            Icon(
                Icons.Outlined.MailOutline,
                null,
                Modifier.size(30.dp),
                MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
    }
}
