/*
 * Renders a full-width column of notification categories that cannot be turned off: a heading,
 * then one alwaysOnRow per category, spaced 6 dp apart.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun AlwaysOnNotificationsSection() {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.fillMaxWidth()) {
        Text(
            "Всегда включены",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        // Rows appear in call order, so the security category is listed above the subscription
        // one.
        alwaysOnRow("Безопасность")
        alwaysOnRow("Подписка")
    }
}
