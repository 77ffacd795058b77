/*
 * Builds the scaffold's top bar as a full-width column. The column holds the header composable
 * that LocalTopBarHeader currently provides, then a Material 3 TopAppBar whose title, navigation
 * icon and actions slots are filled by TopBarTitle, AuthEllipsisContent and DashboardCallbacks.
 * The constructor values are handed to those helpers unchanged, and each helper is invoked with
 * its slot's composer.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

internal class ScaffoldTopBar (
    private val body: (@Composable () -> Unit)?,
    private val title: String,
    private val navigationEnabled: Boolean,
    private val onNavigate: (() -> Unit)?,
    private val actions: @Composable () -> Unit,
    private val subtitle: String?,
    private val onBack: (() -> Unit)?
) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override operator fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Column(modifier = Modifier.fillMaxWidth()) {
                LocalTopBarHeader.current()
                // Window insets are set to zero on every side, so the app bar itself reserves no
                // space for system bars.
                TopAppBar(
                    title = { TopBarTitle(title, body)(currentComposer, 0) },
                    navigationIcon = { AuthEllipsisContent(navigationEnabled, onNavigate, 0)(currentComposer, 0) },
                    actions = { DashboardCallbacks(actions, subtitle, onBack, 0)(this, currentComposer, 0) },
                    windowInsets = WindowInsets(0, 0, 0, 0)
                )
            }
        }
        // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }
}
