/*
 * Adds the subscription row to a settings list. Its SettingsActionRunner is remembered keyed on
 * viewModel, so it is rebuilt only when that changes.
 */
package ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun LazyItemScope.SettingsSubscriptionItem(viewModel: SettingsViewModel) {
    SettingsItem("Подписка", Icons.Outlined.CreditCard, remember(viewModel) { SettingsActionRunner(viewModel, 24) })
}
