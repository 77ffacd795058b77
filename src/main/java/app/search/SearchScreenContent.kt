/*
 * Connects the view model to a search field: it reads the current query from the state and passes
 * remembered callbacks, so the field gets the same lambda instances across recompositions until
 * viewModel or the keyboard controller changes.
 */
package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

@Composable
fun SearchScreenContent(
    viewModel: SearchViewModel,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    query: State<SearchState>,
) {
    val queryValue = query.value.query
    val onValueChange = remember(viewModel) { { q: String -> viewModel.onQueryChanged(q) } }
    // Submits before hiding the keyboard; with a null controller, the hide step is skipped.
    val onSearch = remember<() -> Unit>(viewModel, keyboardController) {
        {
            viewModel.submitSearch()
            keyboardController?.hide()
        }
    }
    val onClear = remember(viewModel) { viewModel::clear }
    searchField(
        query = queryValue,
        onValueChange = onValueChange,
        onSearch = onSearch,
        onClear = onClear,
        focusRequester = focusRequester,
        modifier = Modifier.fillMaxWidth(),
    )
}
