/*
 * Builds top-bar actions that swap between a search icon and an inline search field, followed by a
 * menu button. The isSearching flag picks the branch, typed text goes to viewModel.search, and the
 * field reads its text back from noteState.
 */
package app.notes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.format.SuccessResult
import app.format.UiState

@Composable
fun PersonalScreenContent(
    viewModel: NotesViewModel,
    isSearching: MutableState<Boolean>,
    noteState: State<UiState<*>>,
    menuExpanded: MutableState<Boolean>,
    screenState: State<app.notes.UiState>,
    title: String
) {
    if (isSearching.value) {
        // Any state that is not a SuccessResult, or one with null data, gives an empty query, so
        // the field shows blank text.
        val successState = noteState.value as? SuccessResult<GoalState>
        val query = successState?.data?.query ?: ""
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
        // The search key resubmits searchQuery from the state captured at this composition, not
        // the field's live text.
        val keyboardActions = KeyboardActions(
            onSearch = { viewModel.search(successState?.data?.searchQuery ?: "") }
        )
        // Width is 60% of the parent, clamped to 180–260dp, and each keystroke goes straight to
        // viewModel.search.
        OutlinedTextField(
            value = query,
            onValueChange = viewModel::search,
            modifier = Modifier.fillMaxWidth(0.6f).widthIn(180.dp, 260.dp).padding(end = 8.dp),
            readOnly = false,
            placeholder = DialogComposableSingletons.placeholderLambda,
            leadingIcon = DialogComposableSingletons.leadingIconLambda,
            trailingIcon = { IconButton(onClick = { NotesSearchAction(viewModel, isSearching, 2).invoke() }, content = DialogComposableSingletons.sectionLambda) },
            isError = false,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true
        )
    } else {
        // Tapping only sets the flag, so the field appears on recomposition.
        IconButton(
            onClick = { isSearching.value = true },
            content = DialogComposableSingletons.iconLambda
        )
    }

    // Disabled while screenState is LoadingState, and tapping only sets menuExpanded.
    IconButton(
        onClick = { menuExpanded.value = true },
        enabled = screenState.value !is LoadingState,
        content = asContent(ShareButtonContent(title, screenState))
    )
}
