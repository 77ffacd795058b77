/*
 * The search screen keeps its state in the view model's `state`. SearchScreen lays out the field
 * and `searchBody` under one scaffold. `searchBody` shows either the history or `SearchResults`,
 * depending on whether the query is blank. History edits change `vm.state` at once, and only then
 * launch the matching action in the view model's scope. A tapped hit goes through `openHit`, which
 * turns its section and id into a navigation route.
 */
@file:JvmName("SearchScreenKt")

package app.search

/*
 * The search screen (route "search") and its pieces: the field, the history of recent queries
 * (tap to search again, «×» to remove one, «Очистить» for all) and the hits, each opening its
 * screen (openHit). The dashboard shows the same hits (SearchResults).
 */

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import ru.drabetra.klubochek.data.models.SearchHit
import app.ui.scaffold.klubochekScaffold
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.MeResponse

@Composable
fun SearchScreen(me: MeResponse, nav: NavController, viewModel: SearchViewModel? = null) {
    // A view model passed in is used as is. Only when it is null is one taken from Hilt.
    val vm = viewModel ?: hiltViewModel<SearchViewModel>()
    val state = vm.state.collectAsState()
    val focusRequester = remember { FocusRequester() }
    klubochekScaffold(title = "Поиск", navigationEnabled = true, onBack = { nav.popBackStack() }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            SearchScreenContent(vm, LocalSoftwareKeyboardController.current, focusRequester, state)
            // The body gets the value read from `state` here, so it recomposes on each new state.
            searchBody(state.value, vm, nav)
        }
    }
    // This runs once, after the first composition. `requestFocus` needs `focusRequester` to be
    // attached to a composed field by then, or it throws.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}

@Composable
fun searchField(
    query: String,
    onValueChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    // The clear icon is shown only while the query is non-empty. The keyboard's search key calls
    // `onSearch`.
    OutlinedTextField(
        value = query,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        placeholder = { Text("Задачи, списки, события…") },
        leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
        trailingIcon = {
            if (query.isNotEmpty()) IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = "Очистить") }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
    )
}

/** History while the query is empty, else the search's progress, error or hits. */
@Composable
fun searchBody(state: SearchState, vm: SearchViewModel, nav: NavController) {
    // A query of only spaces counts as empty, so it shows the history rather than results.
    if (state.query.isBlank()) {
        if (state.history.isEmpty()) return
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Недавние запросы", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            // The history is emptied in the state before `ClearHistoryAction` runs, so the list
            // disappears without waiting for that call.
            TextButton(onClick = {
                vm.state.value = vm.state.value.copy(history = emptyList())
                vm.viewModelScope.launch { ClearHistoryAction(vm)() }
            }) { with(ClearButtonLabel) { Label() } }
        }
        LazyColumn {
            // Tapping a term sets it as the query before submitting, so the search runs on that
            // term.
            items(state.history) { term ->
                Row(
                    Modifier.fillMaxWidth().clickable { vm.onQueryChanged(term); vm.submitSearch() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(term, Modifier.weight(1f).padding(vertical = 12.dp))
                    // The filter drops every entry equal to `term`, so duplicates go together.
                    // `DeleteSearchAction` is then launched as the coroutine's block.
                    IconButton(onClick = {
                        vm.state.value = vm.state.value.copy(history = vm.state.value.history.filter { it != term })
                        vm.viewModelScope.launch(block = DeleteSearchAction(null, term, vm))
                    }) { Icon(Icons.Filled.Close, contentDescription = "Удалить") }
                }
            }
        }
        // Returning here keeps the results from being drawn under the history.
        return
    }
    SearchResults(state, nav)
}

@Composable
fun SearchResults(state: SearchState, nav: NavController) {
    // `hits` stays null until a first answer arrives.
    val hits = state.results?.hits
    when {
        // The spinner shows only while no hits exist yet. During a later search, the earlier hits
        // stay on screen. Because this case comes first, it wins over an error while nothing has
        // loaded.
        state.loading && hits == null ->
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        state.error != null -> Text(state.error, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
        // No answer and nothing loading: nothing is drawn.
        hits == null -> Unit
        hits.isEmpty() -> Text("Ничего не найдено", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
        else -> LazyColumn(contentPadding = PaddingValues(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The key joins section and id, so id "7" in "tasks" and in "lists" gives the distinct
            // keys "tasks7" and "lists7".
            items(hits, key = { it.view + it.id }) { hit ->
                val onOpen = remember(hit, nav) { { openHit(hit, nav) } }
                // `clickable` comes before the padding, so the whole padded area takes the tap.
                Box(Modifier.fillMaxWidth().clickable { onOpen() }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                    SearchHitRow(hit)
                }
            }
        }
    }
}

/** Opens a hit's screen: tasks and lists by id, the other sections at their tab. */
private fun openHit(hit: SearchHit, nav: NavController) {
    // For example, view "tasks" with id "7" gives "tasks/7", "notes" goes to the "personal" tab,
    // and an unknown view gives null.
    val route = when (hit.view) {
        "personal", "notes" -> "personal"
        "tasks" -> "tasks/${hit.id}"
        "lists" -> "lists/${hit.id}"
        "events", "calendar" -> "calendar"
        "budget", "transactions" -> "budget"
        "goals" -> "goals"
        "menu" -> "menu"
        "settings" -> "settings"
        else -> null
    }
    // A failing `navigate`, such as for a route not in the graph, is caught, so the tap does
    // nothing.
    if (route != null) runCatching { nav.navigate(route) }
}
