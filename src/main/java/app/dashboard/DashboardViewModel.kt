/*
 * Holds the dashboard screen's state in state flows and runs loading, task completion and widget
 * saving in viewModelScope. Creating it starts a load and launches two collectors that are handed
 * this view model. loadDashboard skips a start while the previous load job is still active.
 * toggleTask lets one task through at a time via processingTaskId, which MarkTaskDoneCoroutine
 * clears. error gives a failed load's message first, else the last task or save failure.
 */
package app.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.remote.AuthService
import app.remote.SecurityApi
import app.remote.TaskRepository
import ru.drabetra.klubochek.data.models.Dashboard
import app.session.SessionManager
import app.format.ErrorResult
import app.format.LoadingState
import app.format.UiState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import ru.drabetra.klubochek.data.models.Task
import app.sync2.PendingMutationSync

@HiltViewModel
class DashboardViewModel
    @Inject
    constructor(
        val repo: AuthService,
        val securityRepo: SecurityApi,
        val session: SessionManager,
        val taskRepo: TaskRepository,
        val offlineSync: PendingMutationSync,
    ) : ViewModel() {
        // The last load job, kept so a call made while it is still active can be ignored.
        var loadJob: Job? = null
        val mutableLoadingState =
            MutableStateFlow<UiState<Dashboard>>(LoadingState)
        val loadingState: StateFlow<UiState<Dashboard>> = mutableLoadingState.asStateFlow()
        val mutableSyncing =
            MutableStateFlow(false)
        val syncing: StateFlow<Boolean> = mutableSyncing.asStateFlow()
        val mutableCount =
            MutableStateFlow(0)
        val count: StateFlow<Int> = mutableCount.asStateFlow()
        val mutableProcessingTaskId =
            MutableStateFlow<String?>(null)
        val processingTaskId: StateFlow<String?> = mutableProcessingTaskId.asStateFlow()

        // Set when a task update or a widget save fails.
        val mutableErrorMessage = MutableStateFlow<String?>(null)
        val errorMessage = mutableErrorMessage.asStateFlow()

        // The members under the names the loader, the screen and the task action read them.
        val repository get() = repo
        val securityRepository get() = securityRepo
        // Exposes the mutable flow itself, so readers under this name can also write the state.
        val uiState get() = mutableLoadingState
        val isLoading get() = mutableSyncing
        val isRefreshing get() = syncing
        val busy get() = mutableProcessingTaskId
        val togglingTaskId get() = processingTaskId

        /** A message shown once as a toast (errors emits into it). */
        val message = MutableStateFlow<String?>(null)
        val errors get() = message

        /** A failed first load's text, else a failed task update's. */
        val error: StateFlow<String?> = combine(mutableLoadingState, mutableErrorMessage) { state, e -> (state as? ErrorResult)?.message ?: e }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        init {
            loadDashboard()
            // Both collectors run until viewModelScope is cancelled, unless they finish earlier.
            this.viewModelScope.launch(block = DashboardFlowCollector(this))
            this.viewModelScope.launch(block = ProfileFlowCollector(this))
        }

        // A finished or cancelled job allows a new load; an active one makes this call a no-op.
        fun loadDashboard() {
            val existingJob: Job? = loadJob
            if (existingJob != null && existingJob.isActive) {
                return
            }
            loadJob =
                this.viewModelScope.launch(block = DashboardLoader(this))
        }

        fun refresh() = loadDashboard()

        fun clearMessage() {
            message.value = null
        }

        /** Marks [task] done: one task at a time, shown done at once, then reloaded. */
        fun toggleTask(task: Task) {
            // A toggle made while another is in flight is dropped, not queued.
            if (mutableProcessingTaskId.value != null) return
            // Set before launching, so a quick second tap already sees it; MarkTaskDoneCoroutine
            // resets it to null in its finally block.
            mutableProcessingTaskId.value = task.id
            viewModelScope.launch { MarkTaskDoneCoroutine(this@DashboardViewModel, task.id).run() }
        }

        /** Saves the dashboard's widgets to the profile (PATCH /api/me), then reloads the session's profile. */
        fun saveSections(sections: List<String>) {
            // Each call launches its own save, so overlapping saves may finish in any order.
            viewModelScope.launch { LoadDashboardCoroutine(this@DashboardViewModel, sections).load() }
        }
    }
