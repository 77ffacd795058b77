/*
 * Draws the task list screen from a UI state that is loading, an error or a success holding
 * TasksData. On success it shows a header with the streak and pending points, a filter row, and
 * either an empty-state message or the tasks grouped by status. User actions go back through the
 * hoisted states: they open the create dialog, set the status filter, pick a task for editing or
 * navigate to a task's detail route. Filter changes and retries are passed to the view model. A
 * floating add button and a snackbar host are laid over the content.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.TaskStatus
import ru.drabetra.klubochek.data.models.Task
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import androidx.navigation.NavHostController as ListState
import menu.LoadingIndicator

/**
 * All states are owned by the caller. This class only reads uiState and writes the create-dialog
 * flag, the status filter and the task chosen for editing.
 */
internal class TasksScreenContent(
    private val createDialogVisible: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: TaskViewModel,
    private val filtersState: MutableState<TaskStatus?>,
    private val navigator: ListState,
    private val uiState: State<UiState<*>>,
    private val editDialogState: MutableState<Task?>,
) {
    /**
     * The parameter is a Modifier, usually carrying the scaffold padding, and is applied to the
     * outer Box.
     */
    @Composable
    operator fun invoke(padding: Modifier) {
        // A Box is used so the add button and the snackbar host can be pinned to the bottom
        // corners above the list.
        Box(modifier = padding, contentAlignment = Alignment.TopStart) {
            // The header and filters appear only in the success state. There the header may create
            // a regular task unless the filter is DONE; for example, with filter DONE,
            // canCreateRegular is false.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                (uiState.value as? SuccessResult<*>)?.let { it.data as TasksData? }?.let { data ->
                    StreakAndPendingHeader(
                        streak = data.streak,
                        pendingRp = data.pendingRp,
                        canManage = data.myRole.canManage(),
                        canCreateRegular = (filtersState.value != TaskStatus.DONE),
                        onCreateSmall = { createDialogVisible.value = true },
                    )
                    // Filter edits go straight to the view model; the status filter below is set
                    // through filtersState instead.
                    FiltersRow(
                        data = data,
                        onChange = viewModel::changeFilters,
                    )
                }
                when (val state = uiState.value) {
                    // Loading shows only the indicator under the header area, which is absent
                    // because the state is not a success.
                    LoadingState -> LoadingIndicator()
                    is ErrorResult -> ErrorMessage(
                        message = state.message,
                        onRetry = viewModel::refresh,
                    )
                    is SuccessResult<*> -> {
                        // A non-null cast: it throws if the success data is null or not TasksData.
                        val data = state.data as TasksData
                        // An empty list gets one of two messages, depending on whether filters are
                        // active.
                        if (data.tasks.isEmpty()) {
                            // With active filters, the user is told to change or reset them rather
                            // than to create a task.
                            if (data.hasActiveFilters) {
                                EmptyState(
                                    title = "Ничего не найдено",
                                    message = "Измените или сбросьте фильтры",
                                )
                            } else {
                                EmptyState(
                                    title = "Задач нет",
                                    message = "Нажмите «+», чтобы создать новую задачу",
                                )
                            }
                        } else {
                            // A tap on a task navigates to its detail route; for example, task id
                            // "42" opens "tasks/42". An edit request stores the task in
                            // editDialogState.
                            StatusSwitcherView(
                                tasks = data.tasks,
                                statusFilter = filtersState.value,
                                setFilterStatus = { filtersState.value = it },
                                navigateToTaskDetail = { it.let { taskId -> navigator.navigate("tasks/$taskId") } },
                                onEditRequested = { editDialogState.value = it },
                            )
                        }
                    }
                }
            }

            // Opens the same create dialog as the header. It is shown in every state and is not
            // checked against the role.
            FloatingActionButton(
                onClick = { createDialogVisible.value = true },
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            ) { Icon(Icons.Filled.Add, contentDescription = "Создать") }

            // Placed last so snackbars posted to this host state draw above the list and the
            // button.
            SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}
