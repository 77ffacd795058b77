/*
 * Editable profile form with a display-name field, a horizontal row of avatar chips and a save
 * button, each passing user input to the view model. The fields show values from ProfileState, so
 * an edit appears only after the view model publishes a new state. The save button is disabled
 * while s.saving is true, which blocks repeated taps during a save.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun ProfileTabContent(s: ProfileState, vm: SettingsViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        OutlinedTextField(
            value = s.displayName,
            onValueChange = vm::updateDisplayName,
            label = DisplayNameLabel,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            "Аватар",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // LazyRow composes only the chips currently visible, so the catalog can grow without
        // composing every chip at once.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A chip is selected only when s.avatarKey equals its key. If the current key is not
            // in AVATAR_CATALOG, no chip is selected.
            items(AVATAR_CATALOG) { key ->
                FilterChip(
                    selected = s.avatarKey == key,
                    onClick = { vm.setAvatarKey(key) },
                    label = { SettingsAvatarKeyChipLabel(key) },
                )
            }
        }
        Button(
            onClick = vm::saveProfile,
            enabled = !s.saving,
            modifier = Modifier.fillMaxWidth(),
            content = { ProfileSaveButton(s) },
        )
    }
}
