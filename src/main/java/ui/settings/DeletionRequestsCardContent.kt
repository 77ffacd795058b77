/*
 * Renders the card of children's account-deletion requests: a warning header, a note that an adult
 * must confirm and that data is fully deleted 72 hours after confirmation, then one block per
 * entry in state.deleteRequests. Each block shows the requester, the request's expiry time, and
 * two equal-width buttons that pass that request to the view model to confirm or cancel it. The
 * composable keeps no state of its own. It draws only what the given ProfileState holds and
 * reports clicks only through the view model.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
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

@Composable
internal fun DeletionRequestsCardContent(
    state: ProfileState,
    viewModel: SettingsViewModel,
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Default.Warning,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.tertiary,
            )
            // weight(1f) gives the title the row width left after the icon, so a long title is cut
            // with an ellipsis instead of pushing the row wider.
            Text(
                text = "Детские заявки на удаление аккаунта",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Text(
            text = "Подтверждение взрослым обязательно. После подтверждения данные будут полностью удалены через 72 часа.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // With an empty list, the card shows only the header and the note, with no blocks and no
        // dividers.
        for (request in state.deleteRequests) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null user, or a null field on it, falls back to a placeholder avatar and
                    // the word "Участник" (Participant), so the row is never blank.
                    Text(
                        text = "${request.user?.avatarEmoji ?: "👤"} ${request.user?.displayName ?: "Участник"}",
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Copied to a local so the null check smart-casts it; a null expiry shows a
                    // dash. runCatching catches any exception from formatIsoDateTime, and the
                    // trimmed fallback string is built even when formatting succeeds.
                    val expiresAt = request.expiresAt
                    // Falls back to the raw ISO value trimmed to minutes when formatting fails
                    Text(
                        text = "до ${if (expiresAt == null) "—" else runCatching {
                            expiresAt.formatIsoDateTime()
                        }.getOrDefault(expiresAt.take(16).replace("T", " "))}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons take weight(1f), so they split the row width evenly. Their
                    // labels come from shared lambdas in SettingsScreenLambdas.
                    OutlinedButton(
                        onClick = { viewModel.confirmDeleteRequest(request) },
                        modifier = Modifier.weight(1f),
                        content = SettingsScreenLambdas.confirmDeleteContent,
                    )
                    // Styled with the theme's error color to mark it apart from the confirm
                    // button; it passes the same request object to the view model.
                    OutlinedButton(
                        onClick = { viewModel.cancelDeleteRequest(request) },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.error,
                        ),
                        content = SettingsScreenLambdas.cancelDeleteContent,
                    )
                }
            }
            // Drawn after every request, including the last one.
            HorizontalDivider(Modifier.padding(top = 4.dp))
        }
    }
}
