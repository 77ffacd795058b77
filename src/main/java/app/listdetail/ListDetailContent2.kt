/*
 * Builds the list detail header: a column puts the content supplied by LocalTopBarHeader above a
 * Material 3 TopAppBar. The app bar's title, navigation icon and actions come from separate
 * composables. The title gets the list, the navigation icon gets the navigator, and the actions
 * get the list with the admin flag, menu actions, root-visibility state, navigator, context and
 * sync title.
 */
package app.listdetail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import common.LocalTopBarHeader
import detail.ListDetailActions
import androidx.navigation.NavHostController as Navigator
import ru.drabetra.klubochek.data.models.ShoppingList
import app.listdetail.ListDetailViewModel as ShoppingListViewModel

/**
 * The list may be null and is passed to the title and actions as it is.
 */
@Composable
@ExperimentalMaterial3Api
fun ListDetailContent2(
    list: ShoppingList?,
    viewModel: ShoppingListViewModel,
    isAdmin: Boolean,
    menuActions: MenuActions,
    isRootShown: MutableState<Boolean>,
    navigator: Navigator,
    context: Context,
    rootSyncTitle: String
) {
    // Top arrangement and start alignment keep the header and app bar stacked from the top-left in
    // that order.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Header content provided through a composition local, drawn above the app bar
        LocalTopBarHeader.current()
        // Zero insets on every side stop the app bar from adding system-bar padding of its own.
        TopAppBar(
            title = { ListDetailTitle(list) },
            navigationIcon = { ListDetailNavigationIcon(navigator) },
            actions = { ListDetailActions(list = list, isAdmin = isAdmin, menuActions = menuActions, isRootShown = isRootShown, navigator = navigator, context = context, rootSyncTitle = rootSyncTitle) },
            windowInsets = WindowInsets(top = 0, bottom = 0, right = 0, left = 0)
        )
    }
}
