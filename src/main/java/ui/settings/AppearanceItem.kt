/*
 * Renders the appearance row in a lazy settings list. Clicking it runs SettingsItemAction with
 * code 21, and the callback is kept across recompositions while the view model stays the same.
 */
package ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ColorLens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class AppearanceItem(private val viewModel: SettingsViewModel) {
	@Composable
	operator fun LazyItemScope.invoke() {
		settingsRow(
			title = "Внешний вид",
			icon = Icons.Outlined.ColorLens,
			onClick = remember(viewModel) { SettingsItemAction(viewModel, 21) },
		)
	}
}
