/*
 * Composable body of the notes screen: from the incoming modifier it builds a full-size Box whose
 * Column holds an optional sort bar and then a view chosen by the current UiState. A snackbar host
 * is laid over the bottom of the same Box. uiState is read on every run, the view model supplies
 * the sort and retry callbacks, and selectedNote and shareNote are passed on to the list item
 * content. Every startReplaceGroup and startReusableNode has to be closed in reverse order of
 * opening, because the composer tracks groups and nodes as a stack.
 */
package app.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.components.StateViews
import app.compose.LayoutNodeHelpers
import app.format.ErrorState
import app.format.LoadingState
import app.format.SuccessState
import app.format.UiState
import app.functions.OneArgFunction
import app.functions.ThreeArgFunction
import app.functions.ZeroArgFunction
import app.lambdas.LazyListContent
import app.model2.Note

/**
 * selectedNote and shareNote are not read here; they are only handed to the list content built
 * further down.
 */
class NotesScreenContent(
    val snackbarHostState: SnackbarHostState,
    val viewModel: NoteViewModel,
    val uiState: State<UiState>,
    val selectedNote: MutableState<Note?>,
    val shareNote: MutableState<Any?>
) : ThreeArgFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        var i2 = i
        // If the caller has not reported whether the modifier changed (bits 1 and 2 both zero),
        // the composer is asked: a changed modifier adds 4, an unchanged one 2, so flags of 0 with
        // an unchanged modifier become 2.
        if ((i2 and 6) == 0) {
            i2 = i2 or (if (composer.changed(modifier)) 4 else 2)
        }
        // Mask 19 tests bits 0, 1 and 4; only 18 (modifier unchanged, bit 4 set, bit 0 clear) lets
        // a skipping composer reuse the whole subtree, while 20 (modifier changed) or 19 always
        // rebuilds it.
        if ((i2 and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    2142976958,
                    i2,
                    -1,
                    "ru.drabetra.klubochek.ui.screens.notes.PersonalScreen.<anonymous> (PersonalScreen.kt:202)"
                )
            }
            val alignment = Alignment.Companion
            val arrangement = Arrangement
            val nodeCompanion = ComposeUiNode.Companion

            // Outer box filling the padded area
            val boxModifier = SizeKt.`fillMaxSize$default`(modifier, 0f, 1, null)
            // TopStart with propagateMinConstraints false places children at the top left without
            // forcing the Box's minimum size on them.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier)
            val boxConstructor = nodeCompanion.Constructor
            // Nodes can only be emitted through an applier; without one this reports an invalid
            // applier instead of building the tree.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the node from the
            // previous pass is used again.
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater.`constructor-impl`(composer)
            val setBoxKeyHash =
                LayoutNodeHelpers.setLayoutProperties(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
            // The composite key hash is written only on first insertion or when the stored value
            // differs, which avoids a redundant update on every pass.
            if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
                LayoutNodeHelpers.updateCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setBoxKeyHash)
            }
            Updater.`set-impl`(boxUpdater, boxMaterialized, nodeCompanion.SetModifier)
            // The BoxScope is kept so the snackbar host can later be aligned inside this Box.
            val scope: BoxScope = BoxScopeInstance

            // Column with the sort selector and the notes content
            val columnModifier = SizeKt.`fillMaxSize$default`(Modifier, 0f, 1, null)
            // Children are stacked top to bottom and placed against the start edge.
            val columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
            val columnConstructor = nodeCompanion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Same create-or-reuse steps as the Box; this Column node stays open until the first
            // endNode after the state branches.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater.`constructor-impl`(composer)
            val setColumnKeyHash = LayoutNodeHelpers.setLayoutProperties(
                nodeCompanion,
                columnUpdater,
                columnPolicy,
                columnUpdater,
                columnLocals
            )
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                LayoutNodeHelpers.updateCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash)
            }
            Updater.`set-impl`(columnUpdater, columnMaterialized, nodeCompanion.SetModifier)

            // listState is null unless the state is a SuccessState, and in that case its data must
            // be a NoteListState or the cast throws.
            val loaded = uiState.value as? SuccessState
            val listState = loaded?.data as NoteListState?
            composer.startReplaceGroup(1193889996)
            // The sort selector is shown only once the notes are loaded
            if (listState != null) {
                // The sort callback is remembered and rebuilt only when a different view model
                // instance arrives, so SortBar receives the same function object across passes.
                composer.startReplaceGroup(-1235487679)
                val viewModelChanged = composer.changedInstance(viewModel)
                var onSortChange = composer.rememberedValue()
                if (viewModelChanged || onSortChange === Composer.Empty) {
                    onSortChange = viewModel::changeSort
                    composer.updateRememberedValue(onSortChange)
                }
                composer.endReplaceGroup()
                SortBar.show(listState.sort, onSortChange as OneArgFunction, composer, 0)
            }
            composer.endReplaceGroup()

            val state = uiState.value
            // LoadingState is compared by equality, while the error and success states are matched
            // by type.
            if (state == LoadingState) {
                composer.startReplaceGroup(1193898338)
                StateViews.loadingView(null, composer, 0, 1)
                composer.endReplaceGroup()
            } else if (state is ErrorState) {
                composer.startReplaceGroup(1193900209)
                val message = state.message
                composer.startReplaceGroup(1193903007)
                // The retry callback uses the same remember pattern as the sort callback, keyed on
                // the view model instance.
                val viewModelChanged = composer.changedInstance(viewModel)
                var onRetry = composer.rememberedValue()
                if (viewModelChanged || onRetry === Composer.Empty) {
                    onRetry = viewModel::refresh
                    composer.updateRememberedValue(onRetry)
                }
                composer.endReplaceGroup()
                // The message comes straight from the ErrorState, and a retry calls refresh on the
                // view model.
                StateViews.errorView(message, onRetry as ZeroArgFunction, null, composer, 0, 4)
                composer.endReplaceGroup()
            } else {
                // Any UiState other than the three handled cases throws here instead of drawing
                // nothing.
                if (state !is SuccessState) {
                    throw LayoutNodeHelpers.unmatchedBranch(composer, 1193899080)
                }
                composer.startReplaceGroup(-1643558933)
                val content = state.data as NoteListState
                if (content.notes.isEmpty()) {
                    composer.startReplaceGroup(-1643530909)
                    // The title and the hint both test query.isBlank, so they always switch
                    // together; a query made only of spaces counts as blank and gives the
                    // create-a-note texts.
                    val query = content.query
                    // A non-blank query means the search found nothing
                    StateViews.emptyView(
                        if (!query.isBlank()) "Ничего не найдено" else "Заметок пока нет",
                        if (!query.isBlank()) "Попробуйте изменить поисковый запрос"
                        else "Нажмите «+», чтобы создать заметку",
                        null,
                        null,
                        null,
                        composer,
                        0,
                        28
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1643083920)
                    // Three notes, for example, give the line "Всего заметок: 3".
                    val countText = "Всего заметок: ${content.notes.size}"
                    val stable = MaterialTheme.`$stable`
                    val labelMedium = MaterialTheme.getTypography(composer, stable).labelMedium
                    val onSurfaceVariant =
                        MaterialTheme.getColorScheme(composer, stable).`getOnSurfaceVariant-0d7_KjU`()
                    val ellipsis = TextOverflow.Companion.`getEllipsis-gIe3tQ8`()
                    val horizontalPadding = 16f
                    // 16 dp on both sides and 4 dp below set the count line apart from the list,
                    // with no top padding.
                    val countModifier = PaddingKt.`padding-qDBjuR0$default`(
                        Modifier,
                        Dp.`constructor-impl`(horizontalPadding),
                        0f,
                        Dp.`constructor-impl`(horizontalPadding),
                        Dp.`constructor-impl`(4f),
                        2,
                        null
                    )
                    // The count uses the labelMedium style in the onSurfaceVariant color and is
                    // cut to one line with an ellipsis.
                    TextKt.`Text--4IGK_g`(
                        countText,
                        countModifier,
                        onSurfaceVariant,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        ellipsis,
                        false,
                        1,
                        0,
                        null,
                        labelMedium,
                        composer,
                        48,
                        3120,
                        55288
                    )
                    val listModifier = SizeKt.`fillMaxSize$default`(Modifier, 0f, 1, null)
                    // The list content is padded 16 dp horizontally and 8 dp vertically, and
                    // spacedBy puts 12 dp between items.
                    val contentPadding = PaddingKt.`PaddingValues-YgX7TsA`(
                        Dp.`constructor-impl`(horizontalPadding),
                        Dp.`constructor-impl`(8f)
                    )
                    val spacing = arrangement.`spacedBy-0680j_4`(Dp.`constructor-impl`(12f))
                    composer.startReplaceGroup(1193970748)
                    // The item content is rebuilt only when a different NoteListState instance
                    // arrives; changedInstance compares identity, so a new but equal instance
                    // still counts as changed.
                    val contentChanged = composer.changedInstance(content)
                    var listContent = composer.rememberedValue()
                    if (contentChanged || listContent === Composer.Empty) {
                        listContent = LazyListContent(content, selectedNote, shareNote, 8)
                        composer.updateRememberedValue(listContent)
                    }
                    composer.endReplaceGroup()
                    LazyDslKt.LazyColumn(
                        listModifier,
                        null,
                        contentPadding,
                        false,
                        spacing,
                        null,
                        null,
                        false,
                        listContent as OneArgFunction,
                        composer,
                        24966,
                        234
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            // Closes the Column node, so the snackbar host that follows is a direct child of the
            // Box.
            composer.endNode()

            // It is added after the Column, so it is drawn above the list, aligned to the bottom
            // center of the Box.
            val snackbarModifier = scope.align(Modifier, alignment.BottomCenter)
            SnackbarHostKt.SnackbarHost(snackbarHostState, snackbarModifier, null, composer, 6, 4)
            // Closes the Box node opened at the start, balancing the first startReusableNode.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return Unit
    }
}
