package app.ui.tasks

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.UpdateSubtaskRequest as CreateSubtaskRequest
import ru.drabetra.klubochek.data.models.Task

/**
 * Executes an in-panel action for a Task. Mode 0 adds a subtask titled with the
 * text held in [state] and clears it; any other mode runs the task action and
 * resets [state] to null.
 */
class TaskActionHandler(
    private val viewModel: TasksViewModel,
    private val task: Task,
    private val state: MutableState<Any?>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 expects state to hold a String. Blank text does nothing and leaves the
                // field as it is.
                if (!(state.value as String).isBlank()) {
                    val parentId = task.taskId
                    val title = state.value as String
                    if (!title.isBlank()) {
                        viewModel.viewModelScope.launch {
                            // runCatching keeps a failed call from propagating out of the launched
                            // coroutine, and the result is not read.
                            runCatching {
                                viewModel.createSubtask(
                                    parentTaskId = parentId,
                                    req = CreateSubtaskRequest(title = title),
                                )
                            }
                        }
                    }
                    // Cleared at once, before the launched request has finished.
                    state.value = ""
                }
            }
            else -> {
                viewModel.viewModelScope.launch {
                    runCatching {
                        viewModel.saveAsTemplate(task.taskId)
                    }
                }
                // Reset at once, without waiting for the save to finish.
                state.value = null
            }
        }
    }
}
