/*
 * Drives the calendar screen: it loads a month of events into formState as a UiState of
 * CalendarData, runs the create/edit dialog through dialogState, and hands network work to job and
 * coroutine classes launched in viewModelScope that receive the view model itself. Each load bumps
 * requestId, passes the new value to its loader along with the month, and sets loadingState to
 * true before launching. Errors go into the open dialog's state through setFormError, or into
 * editErrorState (read as toastMessage) when no dialog is open. The members after updateForm are
 * thin wrappers the screen calls.
 */
package app.calendar.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.logging.AppLogger
import app.model2.Role2
import app.model2.Scope
import app.remote.EntityKind
import app.remote.EventsApi
import app.remote.ShareApi
import app.session.Authenticated
import app.session.SessionManager
import app.util.DateTimeParser
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.Family
import ru.drabetra.klubochek.data.models.MeResponse

@HiltViewModel
class EventEditViewModel @Inject constructor(
    public val repo: EventsApi,
    public val session: SessionManager,
    public val shareRepo: ShareApi,
    public val logger: AppLogger
) : ViewModel() {
    /**
     * The category list, despite its name; starts as CalendarUtils.categories and is replaced by
     * applyEventsUpdate.
     */
    public var events: List<EventCategoryDto>
    /**
     * The month last asked for; used as the base only while formState holds no SuccessResult.
     */
    public var month: YearMonth
    /**
     * Incremented by every load and month shift; the value at launch is what the loading coroutine
     * receives.
     */
    public var requestId: Long = 0L
    public val formState: MutableStateFlow<UiState<CalendarData>>
    public val formStateFlow: StateFlow<UiState<CalendarData>>
    public val dialogState: MutableStateFlow<EventDialogState>
    public val dialogStateFlow: StateFlow<EventDialogState>
    public val loadingState: MutableStateFlow<Boolean>
    public val loadingStateFlow: StateFlow<Boolean>
    public val errorState: MutableStateFlow<String?>
    public val errorStateFlow: StateFlow<String?>
    /**
     * Set to true by shiftMonth before it launches its load.
     */
    public var reloadPending: Boolean = false
    /**
     * Feed dialog state: Idle, or what fetchFeedLink publishes.
     */
    public val listState: MutableStateFlow<Any>
    public val listStateFlow: StateFlow<Any>
    public val editErrorState: MutableStateFlow<String?>
    public val editErrorStateFlow: StateFlow<String?>

    init {
        // formState and month must be set before loadEvents(false) below, which reads both.
        formState = MutableStateFlow(LoadingState)
        formStateFlow = formState.asStateFlow()
        dialogState = MutableStateFlow(DialogHidden)
        dialogStateFlow = dialogState.asStateFlow()
        MutableStateFlow(InitialState)
        loadingState = MutableStateFlow(false)
        loadingStateFlow = loadingState.asStateFlow()
        errorState = MutableStateFlow(null)
        errorStateFlow = errorState.asStateFlow()
        month = YearMonth.now()
        events = CalendarUtils.categories
        // The first load starts here, so the current month loads without any call from the screen.
        loadEvents(false)
        viewModelScope.launch { ObserveCalendarJob(this@EventEditViewModel)() }
        listState = MutableStateFlow(Idle)
        listStateFlow = listState.asStateFlow()
        editErrorState = MutableStateFlow(null)
        editErrorStateFlow = editErrorState.asStateFlow()
    }

    /**
     * Returns false only when title, all-day flag, category, scope, note (a null description
     * counts as empty), start and end all match the event. An unparseable event start counts as
     * matching, and a missing event end matches only a null form end. Recurrence and the other
     * form fields are not compared.
     */
    public fun isFormChanged(event: Event, form: EventForm): Boolean {
        var changed = true
        if (form.title == event.title && form.allDay == event.allDay && form.category == event.category && form.scope == event.scope) {
            val description: String = event.description ?: ""
            if (form.note == description) {
                val startAt = DateTimeParser.parse(event.startAt)
                if (startAt == null || form.startAt == startAt) {
                    val endAt = event.endAt
                    if (form.endAt == (if (endAt != null) DateTimeParser.parse(endAt) else null)) {
                        changed = false
                    }
                }
            }
        }
        return changed
    }

    /**
     * Keeps events whose parsed start date lies in from..to, both ends included; events whose
     * start doesn't parse are dropped. Days come in the order their first event appears in list,
     * not by date, and each day is ordered by the raw startAt string, then by id.
     */
    public fun groupEventsByDate(
        list: List<Event>,
        from: LocalDate,
        to: LocalDate
    ): LinkedHashMap<LocalDate, List<Event>> {
        val linkedHashMap = LinkedHashMap<LocalDate, MutableList<Event>>()
        for (next in list) {
            val parse = DateTimeParser.parse(next.startAt)
            if (parse != null) {
                val localDate = parse.toLocalDate()
                if (!localDate.isBefore(from) && !localDate.isAfter(to)) {
                    var mutableList = linkedHashMap.get(localDate)
                    if (mutableList == null) {
                        mutableList = ArrayList()
                        linkedHashMap.put(localDate, mutableList)
                    }
                    mutableList.add(next)
                }
            }
        }
        // Second pass replaces each day's list with a sorted copy, keeping the key order.
        val linkedHashMap2 = LinkedHashMap<LocalDate, List<Event>>(linkedHashMap.size)
        for (next in linkedHashMap.entries) {
            linkedHashMap2.put(
                next.key,
                next.value.sortedWith(compareBy<Event>({ it.startAt }, { it.id }))
            )
        }
        return linkedHashMap2
    }

    /**
     * Attaches the message to the open dialog and keeps its form; with no dialog the message goes
     * to editErrorState and dialogState stays hidden.
     */
    public fun setFormError(str: String) {
        val valueOf: EventDialogState
        when (val state = dialogState.value) {
            is CreateState -> {
                valueOf = CreateState(state.form, str)
            }

            is EditState -> {
                valueOf = EditState(
                    state.event,
                    state.form,
                    str
                )
            }

            DialogHidden -> {
                editErrorState.value = str
                valueOf = DialogHidden
            }
        }
        dialogState.value = valueOf
    }

    /**
     * transform receives the current category list; the result reaches the shown CalendarData only
     * when a month is loaded, otherwise only the field changes.
     */
    public fun applyEventsUpdate(transform: (List<EventCategoryDto>) -> List<EventCategoryDto>) {
        events = transform(events)
        val success = formStateFlow.value as? SuccessResult<CalendarData>
        if (success != null) {
            formState.value = SuccessResult(success.data.copy(categories = events))
        }
    }

    /**
     * The base is the shown month if one is loaded, else month; months = -1 moves back one month,
     * 12 moves a year ahead.
     */
    public fun shiftMonth(months: Int, force: Boolean) {
        val currentMonth = currentMonth()
        val monthToShift = (if (currentMonth != null) currentMonth else month).plusMonths(
            months.toLong()
        )
        month = monthToShift
        requestId += 1
        val currentRequest = requestId
        reloadPending = true
        // Publishes the new month at once with an empty event map, so the grid switches before its
        // load finishes.
        formState.value = SuccessResult(
            CalendarData(
                monthToShift,
                emptyMap(),
                events,
                null
            )
        )
        loadingState.value = true
        // Hands over the request number captured above rather than requestId, which later calls
        // may change.
        viewModelScope.launch { LoadMonthEventsSuspend(this@EventEditViewModel, monthToShift, currentRequest, force)() }
    }

    /**
     * Null unless formState holds a SuccessResult.
     */
    public fun currentMonth(): YearMonth? {
        val success = formStateFlow.value as? SuccessResult<CalendarData>
        if (success != null) {
            return success.data?.month
        }
        return null
    }

    /**
     * New events default to 12:00–13:00 on date, or today when it is null, with category "family"
     * and no recurrence. Scope is PERSONAL when the signed-in user is a CHILD member of the active
     * family, otherwise FAMILY, including when no one is signed in.
     */
    public fun prepareCreateForm(date: LocalDate?) {
        val atTime = (date ?: LocalDate.now()).atTime(12, 0)
        val plusHours = atTime.plusHours(1)
        val authenticated = session.authState.value as? Authenticated
        val meOrNull: MeResponse? = authenticated?.me
        var scope = Scope.FAMILY
        if (meOrNull != null) {
            val family: Family? = meOrNull.activeFamily
            // With no active family the member list is empty, so the scope stays FAMILY.
            val member = (if (family != null) family.members else null ?: emptyList())
                .firstOrNull { it.user?.id == meOrNull.user?.id }
            if (member?.role == Role2.CHILD) {
                scope = Scope.PERSONAL
            }
        }
        dialogState.value = CreateState(
            EventForm(
                "",
                atTime,
                plusHours,
                false,
                "family",
                scope,
                "",
                NoneRecurrence.NONE,
                null,
                null,
                null,
                emptyList()
            ), null
        )
    }

    /**
     * Reloads the shown month, or month when none is shown, and hands the currently selected date
     * and force to LoadMonthCoroutine.
     */
    public fun loadEvents(force: Boolean) {
        val currentMonth = currentMonth()
        month = currentMonth ?: month
        val yearMonth = month
        requestId += 1
        val currentRequest = requestId
        val localDate = (formStateFlow.value as? SuccessResult<CalendarData>)?.data?.selectedDate
        loadingState.value = true
        viewModelScope.launch(block = LoadMonthCoroutine(this, yearMonth, force, localDate, currentRequest))
    }

    /**
     * Saves the open dialog's form; the whole state goes to EventEditSaveCoroutine, so create and
     * edit dialogs use one call. With no dialog or a blank title nothing happens and no error is
     * set.
     */
    public fun editEvent(editScope: EditScope) {
        val state = dialogState.value
        val form: EventForm = when (state) {
            is CreateState -> {
                state.form
            }

            is EditState -> {
                state.form
            }

            DialogHidden -> {
                return
            }
        }
        if (!form.title.isBlank()) {
            viewModelScope.launch(block = EventEditSaveCoroutine(state, form, this, editScope))
        }
    }

    /**
     * Rewrites only the form; dialog kind, event and error stay. When the dialog is hidden,
     * transform is not called.
     */
    public fun updateForm(transform: (EventForm) -> EventForm) {
        val updated: EventDialogState
        when (val state = dialogState.value) {
            is CreateState -> {
                updated = CreateState(
                    transform(state.form),
                    state.error
                )
            }

            is EditState -> {
                updated = EditState(
                    state.event,
                    transform(state.form),
                    state.error
                )
            }

            DialogHidden -> {
                updated = DialogHidden
            }
        }
        dialogState.value = updated
    }

    // Names the calendar screen and its actions read; each stands for a member above.
    val repository: EventsApi get() = repo
    val shareRepository: ShareApi get() = shareRepo
    val uiState: StateFlow<UiState<CalendarData>> get() = formStateFlow
    val calendarState: StateFlow<UiState<CalendarData>> get() = formStateFlow
    val mutableCalendarState: MutableStateFlow<UiState<CalendarData>> get() = formState
    val feedState: StateFlow<Any> get() = listStateFlow
    val isBusy: StateFlow<Boolean> get() = loadingStateFlow
    val toastMessage: StateFlow<String?> get() = editErrorStateFlow

    /** True while a save started from the event dialog runs. */
    val savingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The event (id, title) whose action waits for the user's confirmation. */
    val eventToConfirm: MutableStateFlow<Pair<String, String>?> = MutableStateFlow(null)

    /** The event the share dialog is open for: kind, id and title. */
    val shareRequest: MutableStateFlow<Triple<EntityKind, String, String>?> = MutableStateFlow(null)

    /** Progress of the confirmed action on [eventToConfirm]: OperationIdle or OperationInProgress. */
    val operationState: MutableStateFlow<Any> = MutableStateFlow(OperationIdle)

    /** Deletes the confirmed event, or its one occurrence. */
    suspend fun runOperation() = runConfirmed { DeleteEventJob(it, this).run() }

    /** Deletes the confirmed occurrence and the ones after it. */
    suspend fun runSeriesOperation() = runConfirmed { DeleteSeriesTailJob(this, it).run() }

    /** Deletes the confirmed event's whole series. */
    suspend fun runFullOperation() = runConfirmed { DeleteSeriesCoroutine(this, it).invoke() }

    /**
     * Looks for the confirmed id among all days of the loaded month; when nothing is loaded or no
     * event matches, the action is skipped. Either way, even if the action throws or is cancelled,
     * the finally block clears the confirmation and resets operationState.
     */
    private suspend fun runConfirmed(action: suspend (Event) -> Unit) {
        val id = eventToConfirm.value?.first
        val loaded = (formStateFlow.value as? SuccessResult<CalendarData>)?.data
        val event = loaded?.events?.values?.flatten()?.firstOrNull { it.id == id }
        try {
            if (event != null) action(event)
        } finally {
            operationState.value = OperationIdle
            eventToConfirm.value = null
        }
    }

    fun displayedMonth(): YearMonth? = currentMonth()

    fun reload(selectToday: Boolean) = loadEvents(selectToday)

    fun previousMonth() = CalendarViewModelAction(this, 10).invoke()

    fun nextMonth() = CalendarViewModelAction(this, 11).invoke()

    fun goToToday() = CalendarViewModelAction(this, 12).invoke()

    fun onDayClick(date: LocalDate) {
        CalendarEventCallback(this, 0).invoke(date)
    }

    fun openEvent(event: Event) {
        CalendarEventCallback(this, 1).invoke(event)
    }

    /** Opens a new event form on [date]. */
    fun selectDate(date: LocalDate) {
        CalendarEventCallback(this, 2).invoke(date)
    }

    fun startNewEvent() = openEventForm(null)

    fun openEventForm(date: LocalDate?) = prepareCreateForm(date)

    fun closeEventDialog() = CalendarViewModelAction(this, 1).invoke()

    fun saveForm(scope: EditScope) = editEvent(scope)

    fun createEvent(form: EventForm, scope: EditScope) = CalendarCallbackAction(this, 0).invoke(form, scope)

    fun updateEvent(form: EventForm, scope: EditScope) = CalendarCallbackAction(this, 0).invoke(form, scope)

    /**
     * Unlike the run*Operation methods, these launch at once, with no confirmation step and no
     * operationState change.
     */
    fun deleteEvent(event: Event) {
        viewModelScope.launch { DeleteEventJob(event, this@EventEditViewModel).run() }
    }

    fun deleteSeries(event: Event) {
        viewModelScope.launch { DeleteSeriesCoroutine(this@EventEditViewModel, event).invoke() }
    }

    fun deleteSeriesTail(event: Event) {
        viewModelScope.launch { DeleteSeriesTailJob(this@EventEditViewModel, event).run() }
    }

    /**
     * A copy of the event as a new one: the open dialog's form, or the event's own, saved through
     * the create path. A copy of one occurrence doesn't repeat.
     */
    fun duplicateEvent(event: Event) {
        // Opens the event first when the dialog isn't already on it; the form is read afterwards,
        // so if opening leaves no EditState, nothing is copied.
        val open = (dialogState.value as? EditState)?.takeIf { it.event.id == event.id }
        if (open == null) openEvent(event)
        val form = (dialogState.value as? EditState)?.form ?: return
        // A copy of an occurrence drops recurrence, interval, week index and end date, so it saves
        // as a one-off event.
        val copy = if (event.isSeriesInstance) {
            form.copy(recurrence = NoneRecurrence.NONE, recurrenceInterval = null, recurrenceWeekIndex = null, recurrenceUntil = null)
        } else {
            form
        }
        // Swapping in a CreateState makes editEvent take the create path; with a blank title this
        // create dialog stays open unsaved.
        dialogState.value = CreateState(copy, null)
        editEvent(EditScope.SERIES)
    }

    /**
     * Makes one occurrence of a series an event of its own: a series exception whose replacement
     * carries the occurrence as it is.
     */
    fun detachOccurrence(event: Event) {
        // Passes the open dialog's form only when it belongs to this same event, else null.
        val form = (dialogState.value as? EditState)?.takeIf { it.event.id == event.id }?.form
        viewModelScope.launch { DetachOccurrenceJob(this@EventEditViewModel, event, form).run() }
    }

    fun cancelEvent(event: Event) {
        viewModelScope.launch { EventStatusJob(this@EventEditViewModel, event, EventStatusJob.CANCEL).run() }
    }

    fun restoreEvent(event: Event) {
        viewModelScope.launch { EventStatusJob(this@EventEditViewModel, event, EventStatusJob.RESTORE).run() }
    }

    fun setParticipantStatus(eventId: String, userId: String, status: String) {
        viewModelScope.launch { EventStatusJob.answer(this@EventEditViewModel, eventId, userId, status) }
    }

    fun addComment(eventId: String, text: String) {
        viewModelScope.launch { EventStatusJob.comment(this@EventEditViewModel, eventId, text) }
    }

    fun deleteCategory(categoryId: String, onResult: (String?) -> Unit) {
        viewModelScope.launch { DeleteCategoryJob(this@EventEditViewModel, categoryId, onResult).run() }
    }

    fun createCategory(title: String, emoji: String, stripe: String, onResult: (String?, String?) -> Unit) {
        viewModelScope.launch { CreateCategoryContinuation(this@EventEditViewModel, title, stripe, emoji, onResult)() }
    }

    /** Opens the calendar feed: the active feed's dates, or a new address when none is active. */
    fun onFeedClick(state: Any) {
        // Does nothing while the feed dialog shows EditorDetails.
        if (state !is EditorDetails) viewModelScope.launch { fetchFeedLink() }
    }

    fun reissueFeed() {
        viewModelScope.launch { reissueLink() }
    }

    fun revokeFeed() {
        viewModelScope.launch { UnsubscribeCoroutine(this@EventEditViewModel).invoke() }
    }

    fun dismissFeedDialog() {
        listState.value = Idle
    }

    fun clearToastMessage() {
        editErrorState.value = null
    }

    fun shareEvent(event: Event) {
        // Uses seriesKey(), not the event's id, as the shared id.
        shareRequest.value = Triple(EntityKind.EVENT, event.seriesKey(), event.title)
    }

    fun dismissShare() {
        shareRequest.value = null
    }
}
