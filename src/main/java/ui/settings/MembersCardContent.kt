/*
 * Lists the family members held in FamilyTabState, one memberRowItem each, sending edit and delete
 * actions to SettingsViewModel, and shows a placeholder when the list is empty.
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
import app.model2.FamilyRole
import ru.drabetra.klubochek.data.models.FamilyMember

@Composable
fun MembersCardContent(state: FamilyTabState, viewModel: SettingsViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
        // The count comes from members.size, so it reads 0 while the empty placeholder is shown.
        Text(
            text = "Участники (${state.members.size})",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold
        )
        // Edit and delete are allowed only when the viewer is the owner and the row's role is not
        // OWNER, so OWNER rows never get actions and a non-owner viewer gets none on any row.
        state.members.forEach { m: FamilyMember ->
            memberRowItem(m, canEdit = state.isOwner && m.role != FamilyRole.OWNER, canDelete = state.isOwner && m.role != FamilyRole.OWNER, onEdit = { r -> viewModel.startEdit(m, r) }, onDelete = { viewModel.deleteMember(m) })
        }
        if (state.members.isEmpty()) {
            Text("В семье пока нет участников", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
