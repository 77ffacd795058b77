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
import repository.TaskRepository
import ru.drabetra.klubochek.data.models.Dashboard
import app.session.SessionManager
import app.format.LoadingState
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
        // Most recent load job; loadDashboard checks it to avoid overlapping loads.
        var loadJob: Job? = null
        val mutableLoadingState =
            MutableStateFlow<LoadingState<Dashboard>>(LoadingState.Idle)
        val loadingState: StateFlow<LoadingState<Dashboard>> = mutableLoadingState.asStateFlow()
        val mutableSyncing =
            MutableStateFlow(false)
        val syncing: StateFlow<Boolean> = mutableSyncing.asStateFlow()
        val mutableCount =
            MutableStateFlow(0)
        val count: StateFlow<Int> = mutableCount.asStateFlow()
        val mutableProcessingTaskId =
            MutableStateFlow<String?>(null)
        val processingTaskId: StateFlow<String?> = mutableProcessingTaskId.asStateFlow()

        init {
            // Initial load starts at construction; the two collectors then run for the life of
            // viewModelScope.
            loadDashboard()
            this.viewModelScope.launch(block = DashboardFlowCollector(this))
            this.viewModelScope.launch(block = ProfileFlowCollector(this))
        }

        fun loadDashboard() {
            val existingJob: Job? = loadJob
            // While a load is still running, further calls are ignored instead of starting a
            // parallel load; a finished job allows a new one.
            if (existingJob != null && existingJob.isActive) {
                return
            }
            loadJob =
                this.viewModelScope.launch(block = DashboardLoader(this))
        }

        // Null means no error to show; set when a load or task update fails.
        val mutableErrorMessage = MutableStateFlow<String?>(null)
        val errorMessage = mutableErrorMessage.asStateFlow()
    }
