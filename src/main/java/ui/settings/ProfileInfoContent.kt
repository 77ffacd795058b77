/*
 * Read-only account card that stacks the login, the e-mail, optional verified and sandbox badges,
 * and the family role in a full-width column spaced 6dp apart. Login, e-mail and role are clipped
 * to one line with an ellipsis, so long values cannot widen the card. Both badges depend only on
 * the user object, while the role comes from the profile state.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.User

@Composable
internal fun ProfileInfoContent(u: User, s: ProfileState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Аккаунт", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text(
            "Логин: ${u.login}",
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            "E-mail: ${u.email}",
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The verified badge appears whenever any verification timestamp is present; the timestamp
        // itself is never displayed.
        u.emailVerifiedAt?.let {
            Text(
                "E-mail подтверждён",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary,
            )
        }
        // The sandbox badge uses the tertiary colour, which sets it apart from the
        // primary-coloured verified badge.
        if (u.isDemoSandbox) {
            Text(
                "Демо-режим (песочница)",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.tertiary,
            )
        }
        // This when has no else branch, so it must list every FamilyRole case; a new role fails to
        // compile here until it gets a label.
        val roleLabel = when (s.role) {
            app.model2.FamilyRole.OWNER -> "Владелец"
            app.model2.FamilyRole.ADULT -> "Взрослый"
            app.model2.FamilyRole.MEMBER -> "Участник"
            app.model2.FamilyRole.CHILD -> "Ребёнок"
            app.model2.FamilyRole.AUTISM_PROFILE -> "Ребёнок (особый профиль)"
        }
        Text(
            "Роль: $roleLabel",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
