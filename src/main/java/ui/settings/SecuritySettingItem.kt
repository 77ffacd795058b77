/*
 * Settings list row for security, shown with a lock icon. Tapping it hands action code 25 and the
 * view model to SettingsActionRunner.
 */
package ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.SecuritySettingItem(vm: SettingsViewModel) {
    settingsRow(
        title = "Безопасность",
        icon = Icons.Outlined.Lock,
        onClick = SettingsActionRunner(vm, 25),
    )
}
