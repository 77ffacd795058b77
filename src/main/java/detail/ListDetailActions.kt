package detail

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.listdetail.DialogState
import app.listdetail.ListDetailComposables
import app.listdetail.ListMenuContent
import app.listdetail.MenuActions
import app.listdetail.SetFlagAction
import ru.drabetra.klubochek.data.models.ShoppingList

/**
 * The list screen's top-bar actions (missing from the first commit, which names them here): share
 * (for who may edit the list) opens the guest link dialog; the menu holds the CSV exports and
 * «Очистить отмеченные».
 */
@Composable
fun ListDetailActions(
    list: ShoppingList?,
    isAdmin: Boolean,
    menuActions: MenuActions,
    isRootShown: MutableState<Boolean>,
    navigator: NavHostController,
    context: Context,
    rootSyncTitle: String,
) {
    if (list == null) return
    if (isAdmin) {
        IconButton(onClick = { SetFlagAction(menuActions.viewModel, 1).invoke() }, content = ListDetailComposables.actionIcon)
    }
    Box {
        IconButton(onClick = { isRootShown.value = true }, content = ListDetailComposables.menuIcon)
        DropdownMenu(expanded = isRootShown.value, onDismissRequest = { isRootShown.value = false }) {
            @Suppress("UNCHECKED_CAST")
            ListMenuContent(menuActions.scope, context, list, rootSyncTitle, isRootShown as MutableState<DialogState?>, menuActions.viewModel)
        }
    }
}
