/*
 * Composes the goals screen from a UiState. A filter row appears only once data has loaded,
 * followed by a loading indicator, an error message wired to viewModel.refresh, an empty state, or
 * a lazy goal list. Empty-state wording depends on the selected filter and on whether the viewer
 * is a child. A snackbar host is overlaid at the bottom of the whole screen, and the list content
 * object captures the dialog state shared with the rest of the screen.
 */
package ui.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.ui.scaffold.EmptyState
import app.ui.scaffold.ErrorMessage
import app.ui.scaffold.LoadingIndicator

class GoalsScreenContent(val snackbarHostState: SnackbarHostState, val viewModel: GoalsViewModel, val isChild: Boolean, val uiState: State<UiState<*>>, val dialogState: MutableState<*>) {
  @Composable
  operator fun invoke(paddingValues: Modifier) {
        // The incoming Modifier, despite its parameter name, is extended here, so anything the
        // caller set on it applies to the whole screen.
        Box(modifier = paddingValues.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxSize()) {
        // The safe cast yields null for loading and error states, so the filter row stays hidden
        // until a SuccessResult arrives; a payload that is not GoalsData would throw
        // ClassCastException on the second cast.
        val goalsData = (uiState.value as? SuccessResult<*>)?.data as GoalsData?
        if (goalsData != null) {
            GoalFilterRow(goalsData.filter, viewModel::changeFilter)
        }

        val objectValue = uiState.value
        when {
          objectValue == LoadingState -> {
            LoadingIndicator()
          }
          objectValue is ErrorResult -> {
            val message = objectValue.message
            ErrorMessage(message, viewModel::refresh)
          }
          objectValue is SuccessResult<*> -> {
            val dataResult = objectValue.data as GoalsData
            when {
              dataResult.goals.isEmpty() -> {
                // Empty-state title depends on the selected filter
                val title = when (dataResult.filter.ordinal) {
                  // Ordinals 0 to 3 each map to one title; a filter with a fifth constant would
                  // reach the throwing branch.
                  0 -> "Активных целей нет"
                  1 -> "Достигнутых целей нет"
                  2 -> "Архив пуст"
                  3 -> "Целей пока нет"
                  else -> throw NoWhenBranchMatchedException()
                }

                val subtitle = if (isChild) "Попросите взрослого создать новую цель" else "Создайте первую цель"
                EmptyState(title, subtitle)
              }
              else -> {
                val fillMaxSize2 = Modifier.fillMaxSize()
                // Start, top, end and bottom padding are 16, 8, 16 and 88 dp, and the next line
                // separates cards by 12 dp.
                val contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 88.dp)
                val spacedBy = Arrangement.spacedBy(12.dp)
                // dialogState is not compared, so the captured instance is replaced only when the
                // data or isChild changes.
                val listContent = remember(dataResult, isChild) { GoalsListContent(dataResult, isChild, dialogState) }
                LazyColumn(modifier = fillMaxSize2, contentPadding = contentPadding, verticalArrangement = spacedBy, content = listContent)
              }
            }
          }
          else -> {
            // Any other state type lands here.
            throw NoWhenBranchMatchedException()
          }
        }
        }

        // The snackbar host is a later Box child than the Column, so it draws over the list at
        // bottom centre.
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
        }
  }
}
