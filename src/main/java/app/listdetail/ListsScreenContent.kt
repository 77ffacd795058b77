/*
 * Lays out the lists screen body inside a padded box. A full-size column holds a filter chip row,
 * shown only for a success state, followed by exactly one of a loading indicator, an error view
 * with retry, or the lists body. A snackbar host sits over the column at the bottom center of the
 * box. Callbacks handed to children are kept in the composer's remembered slots and rebuilt only
 * when the view model or navigator instance changes, so children receive the same callback objects
 * across recompositions. Each startReplaceGroup needs its endReplaceGroup, and the column node
 * must close before the box node.
 */
package app.listdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.navigation.NavigationActions
import app.state.ListState
import app.ui.scaffold.CategoryDropdown
import kotlin.reflect.KFunction

/**
 * Holds the objects the content needs. The padding modifier arrives at invoke time from the
 * caller, while uiState is read and searchVisible is written during composition.
 */
class ListsScreenContent(
    val snackbarHostState: SnackbarHostState,
    val viewModel: ListsViewModel,
    val navigator: ListState,
    val uiState: State<UiState>,
    val searchVisible: MutableState<Boolean>,
) : Function3<Modifier, Composer, Int, Unit> {
    /**
     * Serves as the padded content slot of a surrounding composable. The changed flags say what
     * the caller already knows about padding.
     */
    override fun invoke(padding: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gave no information about padding, the composer is asked whether it
        // changed, and the answer is folded into dirty.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(padding)) 4 else 2
        }
        // The body is skipped only when the flags show nothing changed and the composer allows
        // skipping.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1351331992,
                    dirty,
                    -1,
                    "ru.drabetra.klubochek.ui.screens.lists.ListsScreen.<anonymous> (ListsScreen.kt:173)"
                )
            }
            val alignment = Alignment.Companion
            // The box keeps its children at the top start and does not pass minimum constraints on
            // to them.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val boxLocals = composer.currentCompositionLocalMap
            // The incoming modifier becomes the box's own modifier, so its insets apply to
            // everything inside, the snackbar host included.
            val boxModifier = ComposedModifierKt.materializeModifier(composer, padding)
            val node = ComposeUiNode.Companion
            val boxFactory = node.Constructor
            // Creating a node needs an applier, and composition fails here without one.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new layout node is created. On recomposition the existing node
            // is reused and only its properties are set.
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            val boxComposer = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(boxComposer, boxPolicy, node.SetMeasurePolicy)
            Updater.`set-impl`(boxComposer, boxLocals, node.SetResolvedCompositionLocals)
            val setBoxKeyHash = node.SetCompositeKeyHash
            // The key hash is written only when the node is new or the hash differs from the
            // remembered one.
            if (boxComposer.inserting || boxComposer.rememberedValue() != boxKeyHash) {
                boxComposer.updateRememberedValue(boxKeyHash)
                boxComposer.apply(boxKeyHash, setBoxKeyHash)
            }
            Updater.`set-impl`(boxComposer, boxModifier, node.SetModifier)
            val boxScope: BoxScope = BoxScopeInstance
            // The column fills the box, so the snackbar overlays the column instead of taking
            // space in it.
            val columnModifier = Modifier.fillMaxSize()
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, alignment.Start, composer, 0)
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumnModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
            val columnFactory = node.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            val columnComposer = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(columnComposer, columnPolicy, node.SetMeasurePolicy)
            Updater.`set-impl`(columnComposer, columnLocals, node.SetResolvedCompositionLocals)
            val setColumnKeyHash = node.SetCompositeKeyHash
            if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
                columnComposer.updateRememberedValue(columnKeyHash)
                columnComposer.apply(columnKeyHash, setColumnKeyHash)
            }
            Updater.`set-impl`(columnComposer, materializedColumnModifier, node.SetModifier)
            val state = uiState.value
            val success = state as? SuccessResult
            // Non-success states give null data, while a success holding anything other than
            // ListsData throws at this cast.
            val data = success?.data as ListsData?
            composer.startReplaceGroup(2037322986)
            val model = viewModel
            // Filter chips appear only for loaded data, so loading and error states show no chips.
            if (data != null) {
                composer.startReplaceGroup(-364002058)
                val modelChanged = composer.changedInstance(model)
                var filterRef = composer.rememberedValue()
                // The reference is rebuilt only when the view model instance changes or nothing is
                // remembered yet, which keeps the chip row's callback stable.
                if (modelChanged || filterRef === Composer.Empty) {
                    // Kind 1 makes ListsActionRefs run its filter-change branch against this view
                    // model.
                    val ref = ListsActionRefs(
                        1,
                        model,
                        ListsViewModel::class.java,
                        "changeFilter",
                        "changeFilter(Lru/drabetra/klubochek/ui/screens/lists/ListViewModel\$ScopeFilter;)V",
                        0,
                        1
                    )
                    composer.updateRememberedValue(ref)
                    filterRef = ref
                }
                val onFilterChange = filterRef as KFunction<*>
                composer.endReplaceGroup()
                FilterChipsRow(data.scopeFilter, onFilterChange as (ListFilter) -> Unit, composer, 0)
            }
            composer.endReplaceGroup()
            // Each state emits its body inside its own replace group, so moving between states
            // replaces the previous content instead of reusing its slots.
            when (val current = uiState.value) {
                LoadingState -> {
                    composer.startReplaceGroup(2037331669)
                    CategoryDropdown.LoadingIndicator(null, composer, 0, 1)
                    composer.endReplaceGroup()
                }

                is ErrorResult -> {
                    composer.startReplaceGroup(2037333540)
                    val message = current.message
                    composer.startReplaceGroup(2037336338)
                    val modelChanged = composer.changedInstance(model)
                    var refreshRef = composer.rememberedValue()
                    if (modelChanged || refreshRef === Composer.Empty) {
                        // A bound reference to refresh is remembered, so the retry action keeps
                        // the same callback while the view model is unchanged.
                        refreshRef = model::refresh
                        composer.updateRememberedValue(refreshRef)
                    }
                    val onRetry = refreshRef as KFunction<*>
                    composer.endReplaceGroup()
                    CategoryDropdown.ErrorView(message, onRetry as () -> Unit, null, composer, 0, 4)
                    composer.endReplaceGroup()
                }

                is SuccessResult -> {
                    composer.startReplaceGroup(2037338994)
                    // Same ListsData assumption as for the chips, and any other payload throws
                    // here.
                    val lists = current.data as ListsData
                    composer.startReplaceGroup(2037341457)
                    val nav = navigator
                    val navChanged = composer.changedInstance(nav)
                    var openRef = composer.rememberedValue()
                    // The open-list callback is remembered and rebuilt only when the navigator
                    // instance changes.
                    if (navChanged || openRef === Composer.Empty) {
                        openRef = NavigationActions(nav, 5)
                        composer.updateRememberedValue(openRef)
                    }
                    val onOpenList = openRef as (String) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(2037344055)
                    var visibilityRef = composer.rememberedValue()
                    // Remembered without a key, so the lambda built in the first composition keeps
                    // writing to the searchVisible captured then.
                    if (visibilityRef === Composer.Empty) {
                        visibilityRef = { visible: Boolean -> searchVisible.value = visible }
                        composer.updateRememberedValue(visibilityRef)
                    }
                    val onVisibilityChange = visibilityRef as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    // ListsBody gets the lists, a callback that opens a list by its String
                    // argument, and a callback that sets search visibility.
                    ListsBody(lists, onOpenList, onVisibilityChange, composer, 384)
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(2037330115)
                    composer.endReplaceGroup()
                    // Any UiState other than loading, error or success closes its group and then
                    // ends composition with NoWhenBranchMatchedException.
                    throw NoWhenBranchMatchedException()
                }
            }
            // Closes the column, so the snackbar host below becomes a direct child of the box.
            composer.endNode()
            // Box scope alignment places the snackbar at the bottom center of the padded area.
            val snackbarModifier = with(boxScope) { Modifier.align(alignment.BottomCenter) }
            SnackbarHostKt.SnackbarHost(
                snackbarHostState,
                snackbarModifier,
                null,
                composer,
                6,
                4
            )
            // Closes the box node, after the column and the snackbar host have been emitted into
            // it.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
