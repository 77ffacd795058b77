/*
 * Lets the user pick a new owner from a list of family members. Each member becomes a full-width
 * filter chip, and tapping a chip writes its memberId into selectedOwnerState, which the caller
 * owns and reads. A chip shows as selected when its memberId equals the stored id.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.FamilyMember

@Composable
fun TransferOwnerContent(
    members: List<FamilyMember>,
    selectedOwnerState: MutableState<String?>,
) {
    // Height is capped at 420 dp and the column scrolls, so a long member list stays within that
    // height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 420.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("Выберите нового владельца:")
        members.forEach { m ->
            val selected = selectedOwnerState.value == m.memberId
            FilterChip(
                selected = selected,
                onClick = { selectedOwnerState.value = m.memberId },
                label = { FamilyMemberText(m).invoke(currentComposer, 0) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp)
            )
        }
        // With an empty list, only the prompt and this hint appear, and the stored selection is
        // left untouched.
        if (members.isEmpty()) {
            Text("Нет подходящих участников", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
