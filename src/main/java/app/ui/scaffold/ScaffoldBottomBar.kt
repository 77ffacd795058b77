/*
 * Supplies the scaffold's bottom bar. When a NavController is present, it draws a full-width
 * surface in the surface-container color with navigation-bar elevation and renders
 * NavigationBarContent inside it, passing on the more-menu flag and the selected route.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

internal class ScaffoldBottomBar (
    private val navController: NavController?,
    private val moreMenuState: MutableState<Boolean>,
    private val selectedTab: String?
) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, changed: Int) {
        // With a null navController the block emits nothing, so the bottom bar slot stays empty.
        val block: @Composable () -> Unit = {
            if (navController != null) {
                Surface(
                    tonalElevation = NavigationBarDefaults.Elevation,
                    color = MaterialTheme.colorScheme.surfaceContainer,
                    modifier = Modifier.Companion.fillMaxWidth()
                ) {
                    // A new NavigationBarContent is created on each recomposition; the click
                    // handlers it builds are kept by remember, not by this object.
                    NavigationBarContent(navController, moreMenuState, selectedTab)(currentComposer, 0)
                }
            }
        }
        // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }
}
