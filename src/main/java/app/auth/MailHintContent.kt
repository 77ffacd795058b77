/*
 * Renders a compact hint row with a primary-tinted mail icon beside small secondary text. The text
 * tells the user to open the email and tap "confirm email", says the link is valid for 24 hours,
 * and asks them to check the spam folder.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MailHintContent {
    /**
     * As an operator invoke on an object, callers render it as MailHintContent(), just like a
     * composable function.
     */
    @Composable operator fun invoke() {
        // Top alignment keeps the icon level with the first line when the text wraps onto several
        // lines.
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            // The content description is null, so accessibility services skip the icon and read
            // only the text beside it.
            Icon(Icons.Outlined.MailOutline, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Text(
                "Откройте письмо и нажмите «Подтвердить почту». Ссылка действует 24 часа. Проверьте папку «Спам».",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
