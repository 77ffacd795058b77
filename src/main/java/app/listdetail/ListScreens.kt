package app.listdetail

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import ru.drabetra.klubochek.data.models.MeResponse

/*
 * The «lists» screen under the form the navigation graph calls it in, with a view model that may
 * be null (the graph passes null for the default one); ListDetailScreen is in ListDetailParts.kt.
 */

/** The «lists» screen. */
@Composable
@JvmName("ListsScreenOrDefault")
fun ListsScreen(me: MeResponse, nav: ListState, viewModel: ListsViewModel?) =
    ListsScreen(me, nav, viewModel ?: hiltViewModel())
