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
import ru.drabetra.klubochek.data.models.CreateTaskRequest
import ui.goals.GoalActionRouter
import ru.drabetra.klubochek.data.models.UpdateSubtaskRequest as CreateSubtaskRequest

/**
 * Task list screen state. Filtering runs locally over rawResponse, so changing filters never needs
 * a new request.
 */
@HiltViewModel
class TasksViewModel @Inject constructor(
    val repo: TaskRepository,
    private val session: SessionManager,
    val logger: AppLogger,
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

    // The task whose edit dialog the detail screen shows (set by its edit action).
    private val _editTask = MutableStateFlow<Task?>(null)
    val editTask: StateFlow<Task?> = _editTask.asStateFlow()

    // The detail state as the detail actions name it.
    @JvmField
    val detailState: MutableStateFlow<Task?> = _detail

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
        _tasksState.value = SuccessResult(current.data.copy(toast = message))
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

    fun visibleTasks(tasks: List<Task>): List<Task> {
        // Falls back to default filters whenever the state is not SuccessResult.
        val filters = getCurrentState()?.filters ?: TasksFilters()
        return filterTasks(tasks, filters)
    }

    // Shows the loading (or refreshing) state and reloads the task list
    fun load() {
        // Without a session no request is sent and the error replaces any shown list.
        if (getCurrentMe() == null) {
            _tasksState.value = ErrorResult("Сессия неактивна — войдите снова")
            return
        }
        val current = _tasksState.value
        // Existing data stays visible during a refresh. Only a non-success state falls back to the
        // full loading screen.
        _tasksState.value = when (current) {
            is SuccessResult<TasksData> -> SuccessResult(current.data.copy(refreshing = true))
            else -> LoadingState
        }
        viewModelScope.launch {
            RefreshTasksCoroutine(this@TasksViewModel)()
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
            ?.firstOrNull { it.user?.id == me.requireUser().id }
            ?.role
            ?: Role2.ADULT
    }

    /**
     * On success the whole list is reloaded rather than patched, so it shows the refreshing state.
     */
    fun updateStatus(id: String, status: TaskStatus) {
        val request = UpdateTaskRequest(status = status)
        val onError = { e: Throwable -> setToast(e.message ?: "Не удалось обновить статус задачи") }
        viewModelScope.launch {
            runCatching { repo.updateTask(id, request) }.onSuccess {
                load()
            }.onFailure(onError)
        }
    }

    // The names the task helpers use for the members above.
    val taskRepository: TaskRepository get() = repo
    var tasksResponse: TasksListResponse
        get() = rawResponse
        set(value) { rawResponse = value }
    val tasksState: MutableStateFlow<UiState<TasksData>> get() = _tasksState
    var tasks: List<TaskTemplate>
        get() = templates
        set(value) { templates = value }
    fun currentState(): TasksData? = getCurrentState()
    fun filterTasks(tasks: List<Task>): List<Task> = visibleTasks(tasks)
    fun applyFilters(tasks: List<Task>): List<Task> = visibleTasks(tasks)
    fun showError(message: String) = setToast(message)
    fun reportError(message: String) = setToast(message)
    fun refresh() = load()

    /** Applies new filters to the last response locally, without a request. */
    fun changeFilters(filters: TasksFilters) {
        val data = getCurrentState() ?: return
        _tasksState.value = SuccessResult(
            data.copy(
                tasks = filterTasks(rawResponse.tasks, filters),
                filters = filters,
                hasActiveFilters = filters != TasksFilters(),
            )
        )
    }

    /** Shows (flag true) or closes the edit dialog for the task. */
    fun setEditTask(task: Task?, show: Boolean) {
        _editTask.value = if (show) task else null
    }

    fun createTask(request: CreateTaskRequest, onResult: (Boolean) -> Unit) {
        viewModelScope.launch { CreateTaskCoroutine(this@TasksViewModel, request, onResult).run() }
    }

    // Sends the edit dialog's request as the task's patch (GoalActionRouter's task branch).
    fun editTask(task: Task, request: CreateTaskRequest, onResult: (Boolean) -> Unit) = GoalActionRouter(this, task, 3).invoke(request, onResult)

    fun deleteTask(taskId: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch { DeleteTaskCoroutine(this@TasksViewModel, taskId, onResult).run() }
    }

    // A new checklist item for the task: the whole list goes to the server (AddSubtaskLambda),
    // then the list is loaded again so the item carries the id the server gave it.
    suspend fun createSubtask(parentTaskId: String, req: CreateSubtaskRequest) {
        AddSubtaskLambda(this, parentTaskId, req.title.orEmpty())()
        load()
    }

    // Undo and commit of a delete offered with a snackbar (DeleteTaskSnackbarLambda): undo puts
    // the task back in the list, commit deletes it on the server.
    fun updateStatus(task: Task) = replaceTask(task)
    suspend fun confirmDelete(taskId: String) = DeleteTaskCoroutine(this, taskId) {}.run()

    suspend fun saveAsTemplate(taskId: String) {
        val task = rawResponse.tasks.firstOrNull { it.id == taskId } ?: return
        SaveTaskAsTemplateCoroutine(task, this).run()
    }
}
