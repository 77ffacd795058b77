package ui.goals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.logging.AppLogger
import app.model2.GoalStatus
import app.remote.GoalRemoteRepository
import app.session.Authenticated
import app.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.UpdateGoalRequest

@HiltViewModel
internal class GoalsViewModel @Inject constructor(
    internal val repo: GoalRemoteRepository,
    private val session: SessionManager,
    internal val logger: AppLogger,
) : ViewModel() {

    /**
     * The screen starts in loading until refresh has data.
     */
    internal val stateFlowHolder = MutableStateFlow<UiState>(LoadingState)

    val uiState: StateFlow<UiState> = stateFlowHolder.asStateFlow()

    internal val busyHolder = MutableStateFlow(false)

    val busy: StateFlow<Boolean> = busyHolder.asStateFlow()

    /**
     * Holds every goal, unfiltered; the UI list is derived from it through filterGoals.
     */
    internal var goals: List<Goal> = emptyList()

    init {
        refresh()
    }

    /**
     * Without an authenticated user this sets an error and makes no request. With content already
     * shown it keeps that content and marks it refreshing instead of blanking the screen.
     */
    fun refresh() {
        val user = currentUser() ?: run {
            stateFlowHolder.value = ErrorResult("Сессия неактивна — войдите снова")
            return
        }
        val content = currentContent()
        if (content == null) {
            stateFlowHolder.value = LoadingState
        } else {
            stateFlowHolder.value = SuccessResult(content.copy(refreshing = true))
        }
        viewModelScope.launch { UserRefContent(this@GoalsViewModel, content).invoke() }
    }

    fun updateGoal(
        id: String,
        request: UpdateGoalRequest,
        onDone: (Boolean) -> Unit,
    ) {
        // A second update while one is running is dropped, not queued, and its onDone is never
        // called.
        if (busyHolder.value) return
        busyHolder.value = true
        viewModelScope.launch {
            UpdateGoalStatusAction(this@GoalsViewModel, id, request, onDone).invoke()
        }
    }

    /** Обновить полезные данные, не создавая состояние до первой загрузки. */
    internal fun updateContent(transform: (GoalsData) -> GoalsData) {
        val content = currentContent() ?: return
        stateFlowHolder.value = SuccessResult(transform(content))
    }

    /**
     * Errors are shown as a toast over loaded content. Before the first load there is nowhere to
     * show one, so the message is dropped.
     */
    internal fun showError(message: String) {
        val content = currentContent() ?: return
        stateFlowHolder.value = SuccessResult(content.copy(toast = message))
    }

    companion object {
        /**
         * ALL returns the same list instance without copying.
         */
        internal fun filterGoals(items: List<Goal>, filter: GoalStatusFilter): List<Goal> =
            when (filter) {
                GoalStatusFilter.ACTIVE -> items.filter { it.status == GoalStatus.ACTIVE }
                GoalStatusFilter.DONE -> items.filter { it.status == GoalStatus.DONE }
                GoalStatusFilter.ARCHIVED -> items.filter { it.status == GoalStatus.ARCHIVED }
                GoalStatusFilter.ALL -> items
            }
    }

    /**
     * Returns null for loading and error states. The cast to GoalsData is unchecked.
     */
    internal fun currentContent(): GoalsData? =
        (stateFlowHolder.value as? SuccessResult<*>)?.data as GoalsData?

    private fun currentUser(): MeResponse? =
        (session.authState.value as? Authenticated)?.me
}
