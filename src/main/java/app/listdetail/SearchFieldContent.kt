/*
 * Renders the search control for the lists screen, switching between an icon button and an open
 * search field by reading searchVisible. When open, the field shows the query from loaded
 * ListsData or an empty string. It sends each edit to the view model's search through a kind 0
 * ListsActionRefs and handles the keyboard search key through a remembered ActionHandler. Pressing
 * the icon button sets searchVisible to true, which recomposes this content into the field branch.
 * Callbacks are remembered per view model, data or visibility holder, so the field and the button
 * keep the same callbacks between recompositions.
 */
package app.listdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.auth.ActionHandler
import app.format.SuccessResult
import app.format.UiState
import app.theme.ScreenLambda
import kotlin.reflect.KFunction

/**
 * Reads uiState for the query shown in the field, and reads and writes searchVisible to choose
 * between field and button.
 */
class SearchFieldContent(
    val viewModel: ListsViewModel,
    val searchVisible: MutableState<Boolean>,
    val uiState: State<UiState>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposition is skipped only when the caller's flags report no change and the composer
        // is skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1336343109,
                    changed,
                    -1,
                    "ru.drabetra.klubochek.ui.screens.lists.ListsScreen.<anonymous> (ListsScreen.kt:135)"
                )
            }
            val visible = searchVisible
            // Reading visible.value here subscribes this content to it, so changing it switches
            // branches.
            if (visible.value) {
                composer.startReplaceGroup(-99933133)
                val state = uiState.value
                val success = state as? SuccessResult
                // Loading and error states give null data, so the field then shows an empty query.
                val data = success?.data as ListsData?
                val query = data?.searchQuery ?: ""
                composer.startReplaceGroup(550971155)
                val model = viewModel
                val modelChanged = composer.changedInstance(model)
                var searchRef = composer.rememberedValue()
                // Each text change goes to ListsViewModel.search, and the reference is rebuilt
                // only for a new view model instance.
                if (modelChanged || searchRef === Composer.Empty) {
                    searchRef = ListsActionRefs(
                        1,
                        model,
                        ListsViewModel::class.java,
                        "search",
                        "search(Ljava/lang/String;)V",
                        0,
                        0
                    )
                    composer.updateRememberedValue(searchRef)
                }
                val onQueryChange = searchRef as KFunction<*>
                composer.endReplaceGroup()
                val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
                composer.startReplaceGroup(550979311)
                // Rebuilt when either the view model or the data instance changes, because the
                // handler is built from both. With null data the handler is still created.
                val actionChanged = composer.changedInstance(model) or composer.changedInstance(data)
                var searchAction = composer.rememberedValue()
                if (actionChanged || searchAction === Composer.Empty) {
                    searchAction = ActionHandler(10, model, data)
                    composer.updateRememberedValue(searchAction)
                }
                val onSearch = searchAction as (KeyboardActionScope) -> Unit
                composer.endReplaceGroup()
                // Only the search key action is wired, and ImeAction.Search in the keyboard
                // options makes the keyboard offer that key.
                val keyboardActions = KeyboardActions(onSearch = onSearch)
                // The width starts from 60% of the available width and is bounded to 180–260 dp by
                // widthIn, with 8 dp of space after the field.
                val modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .widthIn(180.dp, 260.dp)
                    .padding(end = 8.dp)
                // The trailing slot is a remembered composable built from the visibility holder
                // and the view model. The placeholder and leading icon come from shared
                // ListsScreenSingletons values.
                OutlinedTextFieldKt.OutlinedTextField(
                    query,
                    onQueryChange as (String) -> Unit,
                    modifier,
                    false,
                    false,
                    null,
                    null,
                    ListsScreenSingletons.searchPlaceholder,
                    ListsScreenSingletons.searchLeadingIcon,
                    ComposableLambdaKt.rememberComposableLambda(
                        1981396941,
                        true,
                        ScreenLambda(6, visible, model),
                        composer,
                        54
                    ),
                    null,
                    null,
                    null,
                    false,
                    null,
                    keyboardOptions,
                    keyboardActions,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    918552960,
                    12779520,
                    0,
                    8158328
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-98593747)
                composer.startReplaceGroup(551009982)
                // Keyed on the visibility holder, so a different MutableState gets a new click
                // lambda.
                val visibleChanged = composer.changed(visible)
                var openSearch = composer.rememberedValue()
                if (visibleChanged || openSearch === Composer.Empty) {
                    openSearch = { visible.value = true }
                    composer.updateRememberedValue(openSearch)
                }
                val onClick = openSearch as () -> Unit
                composer.endReplaceGroup()
                // The button's content is the shared search icon from ListsScreenSingletons.
                IconButtonKt.IconButton(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    ListsScreenSingletons.searchButtonIcon,
                    composer,
                    196608,
                    30
                )
                composer.endReplaceGroup()
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
