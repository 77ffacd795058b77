/*
 * Renders a form for inviting a family member by e-mail, followed by the list of invitations
 * already sent. The caller owns the typed address, the chosen role and the menu-open flag as
 * MutableState holders, and this card both reads and writes them. Sending and revoking are handed
 * to SettingsViewModel. The list comes from uiState.outgoingInvitations.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model2.FamilyRole

/**
 * Keeps no local state, so the caller's holders must outlive recomposition for typed text and the
 * chosen role to persist. Each write to them recomposes this card.
 */
@Composable
internal fun OutgoingInvitationsCard(
    viewModel: SettingsViewModel,
    uiState: FamilyTabState,
    email: MutableState<String>,
    role: MutableState<FamilyRole>,
    menuExpanded: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            "Пригласить по E-mail",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold
        )

        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("E-mail получателя") },
            singleLine = true
        )

        // The Box anchors the DropdownMenu to the role button, so the menu opens at the button.
        Box {
            OutlinedButton(
                onClick = { menuExpanded.value = true },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(role.value.displayName())
            }

            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false }
            ) {
                // Lists every FamilyRole constant in declaration order. Picking one stores it in
                // role and closes the menu in the same click.
                FamilyRole.values().forEach {
                    DropdownMenuItem(
                        text = { Text(it.displayName()) },
                        onClick = {
                            role.value = it
                            menuExpanded.value = false
                        }
                    )
                }
            }
        }

        // The address is cleared only after sendEmailInvitation returns, while the chosen role is
        // kept for the next invite. The button is enabled whenever the text contains "@", so "a@"
        // enables it and "" does not, with no other format check.
        Button(
            onClick = {
                viewModel.sendEmailInvitation(email.value, role.value)
                email.value = ""
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = email.value.contains("@")
        ) {
            Text("Отправить приглашение")
        }

        // юридическое уведомление для CHILD (ст. 152-ФЗ)
        if (role.value == FamilyRole.CHILD) {
            Text(
                "Приглашая ребёнка, вы подтверждаете, " +
                        "что вы его законный представитель и даёте согласие на обработку " +
                        "его персональных данных (фиксируется журналом, ст. 9 152-ФЗ).",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.tertiary
            )
        }

        // The heading and rows appear only when at least one outgoing invitation exists, and the
        // heading shows the list size.
        if (uiState.outgoingInvitations.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(
                "Исходящие (${uiState.outgoingInvitations.size})",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            // Revoke is enabled only for a status of exactly "PENDING" or a blank one (empty or
            // whitespace). Any other value, including "pending", disables it.
            uiState.outgoingInvitations.forEach { inv ->
                InvitationRow(
                    invitation = inv,
                    label = "Отозвать",
                    onPrimary = { viewModel.cancelInvitation(inv.id) },
                    enabled = inv.status == "PENDING" || inv.status.isBlank()
                )
            }
        }
    }
}
