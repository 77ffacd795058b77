/*
 * Renders the login history card: a title with the entry count, a placeholder line when the list
 * is empty, then one HistoryRow per entry in list order.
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
internal fun LoginHistoryCardContent(state: SecurityUiState) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("История входов (${state.security.loginHistory.size})", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        // The title above still shows a count of 0 alongside this placeholder.
        if (state.security.loginHistory.isEmpty()) {
            Text("Записей нет", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // Every entry gets a row, with no cap or paging, so a long history yields a long column.
        state.security.loginHistory.forEach { item -> HistoryRow(item) }
    }
}
