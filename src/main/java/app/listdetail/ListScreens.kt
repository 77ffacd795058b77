package app.listdetail

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.drabetra.klubochek.data.models.MeResponse

/*
 * The lists screens under the forms the navigation graph calls them in: ListDetailScreen at top
 * level (the first commit declares it inside ListDetailScreenUi) and both with a view model that
 * may be null (the graph passes null for the default one).
 */

/** The «lists/{listId}» screen (its body is [ListDetailScreenUi.ListDetailScreen]). */
@Composable
fun ListDetailScreen(me: MeResponse, nav: ListState, listId: String, viewModel: ListsViewModel? = null) =
    ListDetailScreenUi.ListDetailScreen(me, nav, listId, viewModel ?: viewModel())

/** The «lists» screen. */
@Composable
@JvmName("ListsScreenOrDefault")
fun ListsScreen(me: MeResponse, nav: ListState, viewModel: ListsViewModel?) =
    ListsScreen(me, nav, viewModel ?: viewModel())
