/*
 * Builds the family header card from a name field, an emoji row and a save button that passes both
 * current values to saveFamily. Name and emoji live in MutableState holders passed in by the
 * caller, so edits made here are visible to it. Editing and saving both require state.canManage,
 * and saving is also blocked while state.saving is true.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun FamilyHeaderCardContent(
    state: FamilyTabState,
    name: MutableState<String>,
    emoji: MutableState<String>,
    viewModel: SettingsViewModel,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            "Название семьи",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        // The field is disabled without manage rights, so name.value only changes here when
        // canManage is true.
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.canManage,
            label = FamilyNameFieldLabel,
            singleLine = true,
        )
        Text(
            "Эмодзи семьи",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The emoji row receives the same emoji holder that the save button reads below.
            FamilyHeaderCardEmojiItem(
                state = state,
                emoji = emoji,
            )
        }
        Button(
            onClick = { viewModel.saveFamily(name.value, emoji.value) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.canManage && !state.saving,
        ) {
            FamilyHeaderSaveButton(state = state)
        }
    }
}
