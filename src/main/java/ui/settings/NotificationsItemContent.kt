/*
 * Builds a lazy-list item that shows a "Уведомления" (Notifications) settings row; tapping the row
 * asks the view model to request notification permission.
 */
package ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable

private fun NotificationsItemContent(viewModel: SettingsViewModel): @Composable (LazyItemScope.() -> Unit) = {
    settingsRow("Уведомления", Icons.Outlined.Notifications) { viewModel.requestNotificationsPermission() }
}
