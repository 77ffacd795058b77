package ui.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.ui.scaffold.EmptyState
import app.ui.scaffold.ErrorMessage
import app.ui.scaffold.LoadingIndicator
import kotlin.reflect.KFunction

class GoalsScreenContent(val snackbarHostState: SnackbarHostState, val viewModel: GoalViewModel, val isChild: Boolean, val uiState: State<UiState<*>>, val dialogState: MutableState<*>) : (Modifier, Composer, Int) -> Unit {
  override operator fun invoke(paddingValues: Modifier, modifier: Composer, bit: Int) {
    var bit = bit
    when {
      // 0b100 means the incoming Modifier changed and 0b010 means unchanged.
      bit and 0b110 == 0b0 -> bit = bit or (if (modifier.changed(paddingValues)) 0b100 else 0b010)
    }

    // Skipped only when the Modifier is known unchanged and the composer allows it; the captured
    // state values are not part of this test.
    when (bit and 0b1_0011 == 0b1_0010 && modifier.skipping) {
      true -> modifier.skipToGroupEnd()
      false -> {
        if (isTraceInProgress()) {
          traceEventStart(583516968, bit, -1, "ru.drabetra.klubochek.ui.screens.goals.GoalsScreen.<anonymous> (GoalsScreen.kt:140)")
        }

        // Extends the caller's Modifier rather than replacing it, so padding the caller applied
        // stays on the outer Box.
        val modifier2 = paddingValues.fillMaxSize()
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val identityHash = modifier.compoundKeyHash
        val compositionLocalMap = modifier.currentCompositionLocalMap
        val materialized = modifier.materialize(modifier2)
        val constructor = ComposeUiNode.Constructor
        when {
          // A node can only be emitted when the composer has an applier; otherwise invalidApplier
          // throws.
          modifier.applier == null -> invalidApplier()
        }

        modifier.startReusableNode()
        when {
          // A new node is created on first composition, and the existing node is reused after
          // that.
          modifier.inserting -> modifier.createNode(constructor)
          else -> modifier.useNode()
        }

        // Box node: measure policy, locals, key hash and modifier
        val boxUpdater = Updater<ComposeUiNode>(modifier)
        boxUpdater.set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        boxUpdater.set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied only on insert or when it differs from the remembered value,
        // which avoids a redundant update on an unchanged node.
        if (modifier.inserting || modifier.rememberedValue() != identityHash) {
          modifier.updateRememberedValue(identityHash)
          modifier.apply(identityHash, setKeyHash)
        }
        boxUpdater.set(materialized, ComposeUiNode.SetModifier)
        val box = BoxScopeInstance
        val fillMaxSize = Modifier.fillMaxSize()
        val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, modifier, 0)
        val identityHash2 = modifier.compoundKeyHash
        val compositionLocalMap2 = modifier.currentCompositionLocalMap
        val materialized2 = modifier.materialize(fillMaxSize)
        val constructor2 = ComposeUiNode.Constructor
        when {
          modifier.applier == null -> invalidApplier()
        }

        modifier.startReusableNode()
        when {
          modifier.inserting -> modifier.createNode(constructor2)
          else -> modifier.useNode()
        }

        // Column node: measure policy, locals, key hash and modifier
        val columnUpdater = Updater<ComposeUiNode>(modifier)
        columnUpdater.set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        columnUpdater.set(compositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash2 = ComposeUiNode.SetCompositeKeyHash
        if (modifier.inserting || modifier.rememberedValue() != identityHash2) {
          modifier.updateRememberedValue(identityHash2)
          modifier.apply(identityHash2, setKeyHash2)
        }
        columnUpdater.set(materialized2, ComposeUiNode.SetModifier)
        // The filter row shows only in the success state. The cast throws if the success data is
        // non-null but not GoalsData.
        val goalsData = (uiState.value as? SuccessResult<*>)?.data as GoalsData?
        modifier.startReplaceGroup(key = 960823674)

        when {
          goalsData != null -> {
            modifier.startReplaceGroup(key = -1648508980)
            val changedInstance = modifier.changedInstance(viewModel)
            var filterChange = modifier.rememberedValue()

            // The function reference is remembered for each viewModel instance, so the row gets
            // the same callback until the view model changes.
            if (changedInstance || filterChange === Composer.Empty) {
              filterChange = viewModel::changeFilter
              modifier.updateRememberedValue(filterChange)
            }

            val filterFunction = filterChange as KFunction<*>
            modifier.endReplaceGroup()
            goalFilterRow(goalsData.filter, filterFunction as (GoalViewModel.GoalFilter) -> Unit, modifier, 0)
          }
        }

        modifier.endReplaceGroup()
        val objectValue = uiState.value
        when {
          // LoadingState is matched by equality, while the other states are matched by type.
          objectValue == LoadingState -> {
            modifier.startReplaceGroup(key = 960832171)
            LoadingIndicator(composer = modifier, changed = 0)
            modifier.endReplaceGroup()
          }
          objectValue is ErrorResult -> {
            modifier.startReplaceGroup(key = 960834042)
            val message = objectValue.message
            modifier.startReplaceGroup(key = 960836840)
            val changedInstance2 = modifier.changedInstance(viewModel)
            var refresh = modifier.rememberedValue()
            if (changedInstance2 || refresh === Composer.Empty) {
              refresh = viewModel::refresh
              modifier.updateRememberedValue(refresh)
            }

            val refreshFunction = refresh as KFunction<*>
            modifier.endReplaceGroup()
            ErrorMessage(message, refreshFunction as () -> Unit, composer = modifier, changed = 0)
            modifier.endReplaceGroup()
          }
          objectValue is SuccessResult<*> -> {
            modifier.startReplaceGroup(key = -278672387)
            val dataResult = objectValue.data as GoalsData
            when {
              dataResult.goals.isEmpty() -> {
                modifier.startReplaceGroup(key = -278637946)
                // Empty-state title depends on the selected filter
                val title = when (dataResult.filter.ordinal) {
                  // Branches follow the filter's ordinal from 0 to 3; any higher ordinal throws.
                  0 -> "Активных целей нет"
                  1 -> "Достигнутых целей нет"
                  2 -> "Архив пуст"
                  3 -> "Целей пока нет"
                  else -> throw NoWhenBranchMatchedException()
                }

                // Children are told to ask an adult, because in the child view this screen offers
                // them no way to create a goal.
                val subtitle = if (isChild) "Попросите взрослого создать новую цель" else "Создайте первую цель"
                EmptyState(title, subtitle, composer = modifier, changed = 0)
                modifier.endReplaceGroup()
              }
              else -> {
                modifier.startReplaceGroup(key = -277901386)
                val fillMaxSize2 = Modifier.fillMaxSize()
                // The bottom padding (88 dp) is far larger than the top padding (8 dp), leaving
                // space below the last card.
                val contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 88.dp)
                val spacedBy = Arrangement.spacedBy(12.dp)
                modifier.startReplaceGroup(key = 960894545)
                // Non-short-circuit `or` makes both comparisons run every time. dialogState is not
                // compared, so the captured instance is replaced only when the data or isChild
                // changes.
                val changed = modifier.changedInstance(dataResult) or modifier.changed(isChild)
                var content = modifier.rememberedValue()
                if (changed || content === Composer.Empty) {
                  content = GoalsListContent(dataResult, isChild, dialogState)
                  modifier.updateRememberedValue(content)
                }

                val listContent = content as (LazyListScope) -> Unit
                modifier.endReplaceGroup()
                LazyColumn(modifier = fillMaxSize2, contentPadding = contentPadding, verticalArrangement = spacedBy, content = listContent, composer = modifier, changed = 24582)
                modifier.endReplaceGroup()
              }
            }

            modifier.endReplaceGroup()
          }
          else -> {
            // Any other state type lands here; the group is closed before throwing so group starts
            // and ends stay balanced.
            modifier.startReplaceGroup(key = 960833014)
            modifier.endReplaceGroup()
            throw NoWhenBranchMatchedException()
          }
        }

        // The first endNode closes the Column. The snackbar host is then a later Box child, so it
        // draws over the list at bottom centre; the second endNode closes the Box.
        modifier.endNode()
        val modifier3 = with(box) { Modifier.align(Alignment.BottomCenter) }
        SnackbarHost(hostState = snackbarHostState, modifier = modifier3, composer = modifier, changed = 6)
        modifier.endNode()

        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
}
