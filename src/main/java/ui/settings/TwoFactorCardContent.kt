/*
 * Lays out the two-factor authentication card as a title, an explanation, a status row and one
 * action button, stacked with 8 dp spacing. The status row and the button both follow
 * state.enabled. When it is off, a setup button calls startTwoFactorSetup and is disabled while
 * uiState.saving is true. When it is on, the card shows the remaining backup code count and a
 * disable button.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.repo.TwoFactorState

@Composable
fun TwoFactorCardContent(
    state: TwoFactorState,
    viewModel: SettingsViewModel,
    uiState: SecurityUiState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Двухфакторная аутентификация (2FA)", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Text(
            "Вход в аккаунт будет требовать одноразовый код из приложения (Google Authenticator, Authy и т.п.).",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the status label the leftover width, where it ellipsizes, so the
            // backup count keeps its full single-line width.
            Text(
                if (state.enabled) "Статус: Включена" else "Статус: Выключена",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (state.enabled) {
                Text(
                    "Резервных кодов: ${state.backupCodesRemaining}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
        if (!state.enabled) {
            // Disabled while a save is running, which blocks a second setup request during that
            // time.
            Button(
                onClick = { viewModel.startTwoFactorSetup() },
                enabled = !uiState.saving,
                modifier = Modifier.fillMaxWidth()
            ) { TwoFactorButtonContent(uiState) }
        } else {
            // The disable button reads uiState.security.enabled instead of state.enabled, so its
            // flag comes from the security UI state, not the TwoFactorState.
            TwoFactorDisableButton(uiState.security.enabled, viewModel)
        }
    }
}
