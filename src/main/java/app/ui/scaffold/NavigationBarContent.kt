/*
 * Draws the bottom navigation row: one compact item for each entry in primaryNavItems, then a
 * fixed More item. Each tab's click handler is a TabSelectAction built from the selected route,
 * the NavController and the shared more-menu flag, so tapping a tab also collapses that menu.
 * ScaffoldBottomBar creates this class and invokes it with its own composer inside its surface.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.R

internal class NavigationBarContent (
    private val navController: NavController,
    private val moreMenuState: MutableState<Boolean>,
    private val selectedTab: String?
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth().navigationBarsPadding().heightIn(min = 60.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A tab counts as selected only when its route equals selectedTab exactly, so a
                // null selectedTab selects none.
                primaryNavItems.forEach { item ->
                    val isSelected = selectedTab == item.route
                    // The remembered action is rebuilt only when the selected route, the item or
                    // the controller changes, so it always compares against the current selected
                    // route.
                    val onClick = remember(selectedTab, item, navController) {
                        TabSelectAction(
                            item,
                            selectedTab,
                            navController,
                            moreMenuState
                        )
                    }

                    compactNavItem(
                        selected = isSelected,
                        onClick = onClick as () -> Unit,
                        icon = item.icon,
                        label = stringResource(id = item.labelRes)
                    )
                }

                // The More item is never drawn as selected, and its remembered handler has no
                // keys, so it is created once for this place in the composition.
                compactNavItem(
                    selected = false,
                    onClick = remember { StateToggleAction(moreMenuState, 2) } as () -> Unit,
                    icon = Icons.Default.MoreHoriz,
                    label = stringResource(id = R.string.nav_more)
                )
            }
        }
        // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }

}
