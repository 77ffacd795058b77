/*
 * Packs several UI actions into one callable object. The kind picks the action, and the three
 * untyped slots are cast to the types that branch expects. Kinds 0–2 only set Compose state or
 * pass changed filters to a callback, and kind 3 switches the list to completed tasks. Kind 4 and
 * every other kind launch template work in the view model's scope and update the UI at once
 * without waiting for it. A slot holding the wrong type for the chosen kind throws a
 * ClassCastException when invoked.
 */
package app.ui.tasks

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.format.SuccessResult
import app.model2.TaskStatus
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Task
import ru.drabetra.klubochek.data.models.TaskTemplate

class TaskAction(
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : () -> Unit {

    /**
     * Swaps the argument order, so the state goes into first and the value into second.
     */
    constructor(viewModel: TasksViewModel, value: Any?, state: MutableState<*>, kind: Int) :
        this(viewModel, state, value, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                val selectedTask = target as Task
                val detailState = first as MutableState<Task?>
                val detailFamilyState = second as MutableState<String?>
                // Opening a task's detail also resets the family detail value to null.
                detailState.value = selectedTask
                detailFamilyState.value = null
            }

            1 -> {
                val currentFilters = first as TasksFilters
                val scope = second as TaskScope
                val onFiltersChanged = target as (TasksFilters) -> Unit
                // Only the scope changes; copy keeps every other filter.
                onFiltersChanged(currentFilters.copy(scope = scope))
            }

            2 -> {
                val currentFilters = first as TasksFilters
                val filter = second as TaskFilter
                val onFiltersChanged = target as (TasksFilters) -> Unit
                onFiltersChanged(currentFilters.copy(dueFilter = filter))
            }

            3 -> {
                val state = second as TasksData
                val viewModel = target as TasksViewModel
                val statusFilterState = first as MutableState<TaskStatus?>
                // Filters are taken from the passed snapshot rather than the view model's current
                // filters, with showCompleted forced on. The list is then refiltered locally from
                // the raw response.
                val completedFilters = state.filters.copy(showCompleted = true)
                val current = viewModel.getCurrentState()
                // Outside a success state the list is left unchanged, but the status filter still
                // becomes DONE.
                if (current != null) {
                    viewModel._tasksState.value = SuccessResult(
                        current.copy(
                            tasks = viewModel.filterTasks(viewModel.rawResponse.tasks, completedFilters),
                            filters = completedFilters,
                            hasActiveFilters = completedFilters != TasksFilters(),
                        )
                    )
                }
                statusFilterState.value = TaskStatus.DONE
            }

            4 -> {
                val template = first as TaskTemplate
                val viewModel = target as TasksViewModel
                val onComplete = second as () -> Unit
                val id = template.id
                // Creation runs asynchronously, so onComplete fires before the task exists.
                viewModel.viewModelScope.launch {
                    viewModel.createFromTemplate(id)
                }
                onComplete()
            }

            else -> {
                // Any kind other than 0–4 deletes the template. The detail state is cleared
                // immediately without waiting for the delete.
                val template = second as TaskTemplate
                val viewModel = target as TasksViewModel
                val detailState = first as MutableState<Task?>
                val id = template.id
                viewModel.viewModelScope.launch {
                    viewModel.repo.deleteTemplate(id)
                }
                detailState.value = null
            }
        }
    }
}
