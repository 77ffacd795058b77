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
import ru.drabetra.klubochek.data.models.CreateGoalRequest
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.UpdateGoalRequest

@HiltViewModel
class GoalsViewModel @Inject constructor(
    internal val repo: GoalRemoteRepository,
    private val session: SessionManager,
    internal val logger: AppLogger,
) : ViewModel() {

    /**
     * The screen starts in loading until refresh has data.
     */
    internal val stateFlowHolder = MutableStateFlow<UiState<GoalsData>>(LoadingState)

    val uiState: MutableStateFlow<UiState<GoalsData>> get() = stateFlowHolder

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
        viewModelScope.launch { loadGoalsFlow(this@GoalsViewModel, content) }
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
            updateGoalFlow(this@GoalsViewModel, id, request, onDone)
        }
    }

    /** Shows the goals of [filter]; the change is logged even before the first load. */
    fun changeFilter(filter: GoalStatusFilter) {
        currentContent()?.let { stateFlowHolder.value = SuccessResult(it.copy(goals = filterGoals(goals, filter), filter = filter)) }
        logger.log("goal_filter_changed", mapOf("filter" to filter.name))
    }

    /** Creates a goal unless a save is running; [onDone] runs once it is created. */
    fun createGoal(request: CreateGoalRequest, onDone: () -> Unit) {
        if (busyHolder.value) return
        busyHolder.value = true
        viewModelScope.launch { createGoalFlow(this@GoalsViewModel, request) { ok -> if (ok) onDone() } }
    }

    /**
     * Saves the edit dialog's [request] for [goal] unless a save is running: what the dialog
     * cleared is cleared; [onDone] runs once it is saved.
     */
    fun updateGoal(goal: Goal, request: UpdateGoalRequest, onDone: () -> Unit) = GoalActionRouter(this, goal, 0).invoke(request, onDone)

    /**
     * Adds [amount] (negative: withdraws) with [note]. The progress shows at once, never below
     * zero; the request then adds the update to the goal, or the goal comes back as it was. Zero,
     * a running save or an unknown goal do nothing.
     */
    fun addProgress(goal: Goal, amount: Double, note: String?) {
        if (amount == 0.0 || busyHolder.value) return
        busyHolder.value = true
        val current = goals.firstOrNull { it.id == goal.id }
        if (current == null) {
            busyHolder.value = false
            return
        }
        replaceGoal(current.copy(progress = (current.progress + amount).coerceAtLeast(0.0)))
        viewModelScope.launch { SubmitProgressCoroutine(this@GoalsViewModel, goal.id, amount, note, current).invoke() }
    }

    /** «Отметить достигнутой» / «Вернуть в активные»: only DONE goes back to ACTIVE, anything else becomes DONE. */
    fun markAchieved(goal: Goal) {
        updateGoal(goal.id, UpdateGoalRequest(status = if (goal.status == GoalStatus.DONE) GoalStatus.ACTIVE else GoalStatus.DONE)) {}
    }

    /** «В архив» / «Активировать»: only ARCHIVED goes back to ACTIVE, anything else is archived. */
    fun archive(goal: Goal) {
        updateGoal(goal.id, UpdateGoalRequest(status = if (goal.status == GoalStatus.ARCHIVED) GoalStatus.ACTIVE else GoalStatus.ARCHIVED)) {}
    }

    fun deleteGoal(goal: Goal) {
        viewModelScope.launch { deleteGoalFlow(this@GoalsViewModel, goal.id) {} }
    }

    /** Drops the toast once the snackbar has shown it. */
    fun clearToast() {
        updateContent { it.copy(toast = null) }
    }

    /** Puts [goal] in place of the cached and shown goal with its id. */
    internal fun replaceGoal(goal: Goal) {
        goals = goals.map { if (it.id == goal.id) goal else it }
        updateContent { content ->
            content.copy(
                goals = filterGoals(goals, content.filter),
                allGoals = goals,
                selectedGoal = content.selectedGoal?.let { if (it.id == goal.id) goal else it },
            )
        }
    }

    internal fun filterGoals(items: List<Goal>, filter: GoalStatusFilter): List<Goal> = Companion.filterGoals(items, filter)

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

    internal fun currentUser(): MeResponse? =
        (session.authState.value as? Authenticated)?.me
}
