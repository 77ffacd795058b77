/*
 * Renders the family row in a lazy settings list. Clicking it runs SettingsItemAction with code
 * 22, and the callback is kept while the view model stays the same.
 */
package ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Group
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class FamilyItem(private val viewModel: SettingsViewModel) {
	@Composable
	operator fun LazyItemScope.invoke() {
		settingsRow(
			title = "Семья",
			icon = Icons.Outlined.Group,
			onClick = remember(viewModel) { SettingsItemAction(viewModel, 22) },
		)
	}
}
