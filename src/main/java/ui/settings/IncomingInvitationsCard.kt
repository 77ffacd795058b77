/*
 * Renders the family tab's incoming invitations as a full-width, start-aligned column: a semibold
 * title carrying the count, then one row per invitation, spaced 8 dp apart.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming", "unused")
internal class IncomingInvitationsCard(private val state: FamilyTabState, private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The count comes from the same list that is iterated below, so it matches the number
            // of rows; with an empty list only this title is drawn.
            Text("Входящие приглашения (${state.incomingInvitations.size})", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            state.incomingInvitations.forEach { inv ->
                invitationRow(text = inv, confirmText = "Принять", onConfirm = ({ viewModel.exchangeInvitationTokenById(inv) }), secondaryText = "Отклонить", onSecondary = ({ viewModel.rejectInvitation(inv) }))
            }
        }
    }
}
