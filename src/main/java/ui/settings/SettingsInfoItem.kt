/*
 * Lazy-list item that adds the "О приложении" settings row with the outlined info icon; a click
 * asks the view model to open the about screen.
 */
package ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "unused")
internal class SettingsInfoItem(private val viewModel: SettingsViewModel) {
    @Composable
    operator fun LazyItemScope.invoke() {
        settingsRow("О приложении", Icons.Outlined.Info, onClick = { viewModel.openAbout() })
    }
}
