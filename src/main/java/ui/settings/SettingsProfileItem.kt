/*
 * Builds the settings-list row for the profile. Tapping it navigates to the profile section, which
 * calls loadSettings, and that does nothing after the first load.
 */
package ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable

internal fun SettingsProfileItem(viewModel: SettingsViewModel): @Composable LazyItemScope.() -> Unit = {
    SettingsItem(
        title = "Профиль",
        icon = Icons.Outlined.Person,
        onClick = { viewModel.onNavigate(ProfileSection) },
    )
}
