/*
 * Renders the account-deletion section of settings, and what it shows depends on whether a
 * deletion is pending. With none pending, it shows a delete-request button, which is hidden for
 * the child role, and a cancel-deletion button. Both buttons are handed to the caller's callbacks.
 * With a deletion pending, it shows a notice, the scheduled date if one is known, and a withdraw
 * button.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.FamilyRole
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
internal fun DangerZoneContent(
    prefs: ProfileState,
    viewModel: SettingsViewModel,
    onDeleteRequest: () -> Unit,
    onCancelDeletion: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The icon is decorative, so it has no content description and the heading text
            // carries the meaning.
            Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
            // Modifier.weight(1f) gives the title the rest of the row's width, so a long title is
            // cut off with an ellipsis instead of pushing past the edge.
            Text(
                "Опасная зона",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
        }
        
        // The pendingDelete flag alone decides which of the two branches is shown.
        if (!prefs.pendingDelete) {
            // Profiles with the child role never see the button that requests deletion.
            if (prefs.role != FamilyRole.CHILD) {
                OutlinedButton(
                    onDeleteRequest,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) {
                    DeleteRequestButtonText()
                }
            }
            OutlinedButton(
                onCancelDeletion,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
            ) {
                CancelDeletionButtonText()
            }
        } else {
            Text("Запрос на удаление аккаунта получен. Заявку можно отозвать в течение 72 часов.", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            // The value is parsed as an ISO-8601 instant and shown as a day.month.year date in the
            // device's time zone. If parsing fails, the raw string is shown unchanged, and a null
            // value hides this line.
            prefs.deleteScheduledFor?.let { value ->
                val date = runCatching { Instant.parse(value).atZone(ZoneId.systemDefault()).toLocalDate().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) }.getOrDefault(value)
                Text("Запланировано на: $date", style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // Unlike the two buttons above, withdrawal calls the view model directly instead of a
            // callback passed in by the caller.
            OutlinedButton(onClick = { viewModel.withdrawAccountDeletion() }, modifier = Modifier.fillMaxWidth()) {
                WithdrawDeletionButtonText()
            }
        }
    }
}
