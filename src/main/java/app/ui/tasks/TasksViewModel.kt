package app.ui.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.logging.AppLogger
import app.model2.Role2
import app.model2.Scope
import app.model2.TaskStatus
import app.remote.ShareApi
import app.remote.TaskRepository
import app.session.Authenticated
import app.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.Task
import ru.drabetra.klubochek.data.models.TaskTemplate
import ru.drabetra.klubochek.data.models.TasksListResponse
import ru.drabetra.klubochek.data.models.UpdateTaskRequest

/**
 * Task list screen state. Filtering runs locally over rawResponse, so changing filters never needs
 * a new request.
 */
@HiltViewModel
class TasksViewModel @Inject constructor(
    val repo: TaskRepository,
    private val session: SessionManager,
    private val logger: AppLogger,
    private val shareRepo: ShareApi,
) : ViewModel() {

    /**
     * TaskAction replaces this state directly, which is why it is not private.
     */
    val _tasksState = MutableStateFlow<UiState<TasksData>>(LoadingState)
    val uiState: StateFlow<UiState<TasksData>> = _tasksState.asStateFlow()

    private val _detail = MutableStateFlow<Task?>(null)
    val detail: StateFlow<Task?> = _detail.asStateFlow()

    // Unfiltered tasks as last received; the visible list is derived from it with the current filters
    var rawResponse = TasksListResponse(emptyList(), 0, 0)

    var templates: List<TaskTemplate> = emptyList()

    /**
     * Loads on creation. Without an authenticated session the first state is an error, not
     * loading.
     */
    init {
        load()
    }

    /**
     * Does nothing unless the state is SuccessResult, so a toast cannot replace a loading or error
     * screen.
     */
    private fun setToast(message: String?) {
        val current = _tasksState.value as? SuccessResult<TasksData> ?: return
        _tasksState.value = SuccessResult(current.data.copy(toastMessage = message))
    }

    // Keeps tasks that match the scope, assignee, due date and completion filters
    fun filterTasks(tasks: List<Task>, filters: TasksFilters): List<Task> =
        tasks.filter { task ->
            val scopeMatches = when (filters.scope) {
                TaskScope.ALL -> true
                TaskScope.FAMILY -> task.scope == Scope.FAMILY
                TaskScope.PERSONAL -> task.scope == Scope.PERSONAL
            }
            // An empty assignee id selects unassigned tasks
            val assigneeId = filters.assigneeId
            val assigneeMatches = when {
                assigneeId == null -> true
                assigneeId == "" -> task.assignee == null
                else -> task.assignee?.id == assigneeId
            }
            val dueMatches = when (filters.dueFilter) {
                TaskFilter.ALL -> true
                // Compares calendar dates in the device time zone. A missing or unparseable due
                // date never matches.
                TaskFilter.TODAY -> task.dueDate?.let { dueDate ->
                    runCatching {
                        Instant.parse(dueDate).atZone(ZoneId.systemDefault()).toLocalDate()
                            .isEqual(LocalDate.now())
                    }.getOrDefault(false)
                } ?: false
                // This is a rolling window of exactly 7×24 hours from now, not a calendar week. At
                // Monday 10:00, a task due next Monday 09:59 matches and one due at 10:00 does
                // not. Already-past due times are excluded.
                TaskFilter.WEEK -> {
                    val due = task.dueDate?.let { dueDate -> runCatching { Instant.parse(dueDate) }.getOrNull() }
                    if (due != null) {
                        val now = Instant.now()
                        val weekEnd = now.plus(7L, ChronoUnit.DAYS)
                        !due.isBefore(now) && due.isBefore(weekEnd)
                    } else {
                        false
                    }
                }
                // Only due dates before today count, so a task due earlier today is not overdue.
                // DONE tasks never count.
                TaskFilter.OVERDUE -> {
                    val overdue = task.dueDate?.let { dueDate ->
                        runCatching {
                            Instant.parse(dueDate).atZone(ZoneId.systemDefault()).toLocalDate()
                                .isBefore(LocalDate.now())
                        }.getOrDefault(false)
                    } ?: false
                    overdue && task.status != TaskStatus.DONE
                }
            }
            // With showCompleted off, DONE tasks are hidden whatever the other filters say.
            val completionMatches = filters.showCompleted || task.status != TaskStatus.DONE
            scopeMatches && assigneeMatches && dueMatches && completionMatches
        }

    private fun visibleTasks(tasks: List<Task>): List<Task> {
        // Falls back to default filters whenever the state is not SuccessResult.
        val filters = getCurrentState()?.filters ?: TasksFilters()
        return filterTasks(tasks, filters)
    }

    // Shows the loading (or refreshing) state and reloads the task list
    private fun load() {
        // Without a session no request is sent and the error replaces any shown list.
        if (getCurrentMe() == null) {
            _tasksState.value = ErrorResult("Сессия неактивна — войдите снова")
            return
        }
        val current = _tasksState.value
        // Existing data stays visible during a refresh. Only a non-success state falls back to the
        // full loading screen.
        _tasksState.value = when (current) {
            is SuccessResult<TasksData> -> SuccessResult(current.data.copy(isRefreshing = true))
            else -> LoadingState
        }
        viewModelScope.launch {
            repo.loadAllTasks().result { response ->
                rawResponse = response
                // rawResponse is stored before this check, so later filter changes still work over
                // the newest response.
                val data = getCurrentState()
                if (data != null) {
                    _tasksState.value = SuccessResult(data.copy(
                        tasks = visibleTasks(response.tasks),
                        hasActiveFilters = data.hasActiveFilters,
                        isRefreshing = false,
                    ))
                }
            }
        }
    }

    // Appends the task to the unfiltered list and refreshes the visible tasks
    fun replaceTask(task: Task) {
        rawResponse = rawResponse.copy(tasks = rawResponse.tasks + task)
        val data = getCurrentState() ?: return
        // The current filters apply, so the added task may not appear in the visible list.
        _tasksState.value = SuccessResult(data.copy(tasks = visibleTasks(rawResponse.tasks)))
    }

    fun getCurrentMe(): MeResponse? {
        val authenticated = session.authState.value as? Authenticated
        return authenticated?.me
    }

    /**
     * Null for loading and error states.
     */
    fun getCurrentState(): TasksData? = (_tasksState.value as? SuccessResult<TasksData>)?.data

    // Members of the current user's active family
    fun getFamilyMembers(): List<FamilyMember> {
        return getCurrentMe()
            ?.activeFamily
            ?.members
            ?: emptyList()
    }

    // Role of the current user in the active family, ADULT if unknown
    fun getCurrentRole(): Role2 {
        // Without a session, or with no matching member or role, ADULT is returned. The member is
        // matched by user id.
        val me = getCurrentMe() ?: return Role2.ADULT
        return me.activeFamily
            ?.members
            ?.firstOrNull { it.user?.id == me.user.id }
            ?.role
            ?: Role2.ADULT
    }

    /**
     * On success the whole list is reloaded rather than patched, so it shows the refreshing state.
     */
    fun updateStatus(id: String, status: TaskStatus) {
        val request = UpdateTaskRequest(status = status)
        val onError = { e: Throwable -> }
        viewModelScope.launch {
            repo.updateTask(id, request).result {
                load()
            }.onFailure(onError)
        }
    }
}
