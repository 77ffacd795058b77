/*
 * Provides one function object that renders seven different pieces of Compose UI, picked by the
 * integer kind fixed at construction. Each constructor stores four loosely typed slots, and invoke
 * casts them back to the concrete types that the chosen kind expects, so the kind and the slot
 * contents must match or the casts fail at run time. Kinds 0, 1 and 5 and the fallback branch fill
 * dropdown menus from lists, filters and selection callbacks. Kinds 2, 3 and 4 switch between a
 * loading indicator, an error message with a retry action, and full screen content, based on a
 * UiState. Every click handler is cached in the composer's remembered slots and is only rebuilt
 * when the values it captures change.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import app.calendar.ui.CalendarContent
import app.calendar.ui.CalendarData
import app.calendar.ui.CalendarEventCallback
import app.calendar.ui.CalendarViewModelAction
import app.calendar.ui.EventEditViewModel
import app.compose.ComposeHelpers
import app.dashboard.DashboardViewModel
import app.dashboard.attentionKeys
import app.dashboard.dashboardContent
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.navigation.ActionHandler
import app.navigation.NavigationAction
import app.navigation.NavigationActions
import app.ui.assets.LambdaAction
import app.ui.budget.BudgetComposables
import app.ui.budget.BudgetFilters
import app.ui.budget.FilterLabelLambda
import app.ui.budget.SimpleAction
import app.ui.settings.DigestChannelLabel
import app.ui.state.ListState
import app.ui.tasks.AssigneeNameTextLambda
import app.ui.tasks.ComposableSingletons
import app.ui.tasks.ResetFilterAction
import app.ui.tasks.TasksData
import app.ui.tasks.TasksFilters
import menu.DateSelectHandler
import menu.MealPlanViewModel
import menu.MealUpdateHandler
import menu.MenuActionHandler
import menu.MenuData
import menu.StateSetterAction
import menu.TodayMenuContent

import ru.drabetra.klubochek.data.models.Dashboard
import ru.drabetra.klubochek.data.models.DigestChannel
import ru.drabetra.klubochek.data.models.MeResponse

/**
 * Invoked with a receiver, a Composer and an Int of change flags, and always returns Unit, so one
 * instance can be handed wherever a three-argument function returning Any is accepted.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MenuContentLambda : (Any?, Any?, Any?) -> Any {
    /**
     * Selects the branch of invoke: 0 through 5 each have their own branch, and any other value
     * falls through to the task assignee menu.
     */
    val kind: Int
    // What each slot holds depends on kind
    val callback: Any?
    val owner: Any?
    val extra: Any?
    val state: Any?

    constructor(callback: Function1<*, *>, owner: Any?, extra: Any?, state: MutableState<*>, kind: Int) {
        // General constructor for the dropdown kinds that pass a one-argument callback and a
        // mutable state, such as 0, 1 and the fallback branch; the caller supplies the kind, so it
        // must agree with what the slots hold.
        this.kind = kind
        this.callback = callback
        this.owner = owner
        this.extra = extra
        this.state = state
    }

    /**
     * Fully untyped constructor that stores whatever the caller passes; kinds 2 and 3 need slots
     * that are not a function or a MutableState, such as a view model, a ListState or a
     * MeResponse, so they can only be built through this one.
     */
    constructor(owner: Any?, callback: Any?, state: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.callback = callback
        this.state = state
        this.extra = extra
    }

    /**
     * Always builds kind 5: channels go into owner and the placeholder text into extra, which is
     * where the kind 5 branch reads them back from.
     */
    constructor(channels: List<*>, emptyText: String, callback: Function1<*, *>, state: MutableState<*>) {
        this.kind = 5
        this.owner = channels
        this.extra = emptyText
        this.callback = callback
        this.state = state
    }

    /**
     * Always builds kind 4; the UiState holder is put into callback, and the kind 4 branch reads
     * the screen state from there.
     */
    constructor(viewModel: MealPlanViewModel, state: MutableState<*>, uiState: State<*>, extra: State<*>) {
        this.kind = 4
        this.owner = viewModel
        this.state = state
        this.callback = uiState
        this.extra = extra
    }

    /**
     * Every branch casts receiver, composerArg and changedArg itself, because the receiver type
     * differs by kind: a ColumnScope for the menus, a Modifier for kinds 2 and 4, and a UiState
     * for kind 3.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                // Only a ColumnScope can be passed here; the scope itself is not read again, but
                // the cast still fails fast if the wrong receiver arrives.
                val scope = receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body is skipped only when the flags masked with 17 equal 16 and the composer
                // allows skipping; for example changed = 16 gives 16 and may skip, while changed =
                // 17 gives 17 and always runs.
                if ((changed and 17) == 16 && composer.skipping) composer.skipToGroupEnd()
                else {
                    // Trace start and end are each guarded by their own isTraceInProgress check,
                    // so they are both recorded or both left out for one pass.
                    if (isTraceInProgress()) traceEventStart(-508580869, changed, -1, "ru.drabetra.klubochek.ui.components.KlubochekDropdown.<anonymous>.<anonymous> (CommonUi.kt:320)")
                    // Renders one DropdownMenuItem per (id, title) pair in list order; an empty
                    // list renders no items at all.
                    for (entry in (this.owner as ArrayList<Pair<String, String>>)) {
                        val (entryId, entryTitle) = entry
                        val dropdownItemText: PaddingValues = ExposedDropdownMenuDefaults.ItemContentPadding
                        // The visible label uses the title, while the id is what gets passed to
                        // selection and to the trailing icon check.
                        val text: @Composable () -> Unit = { DropdownLabelLambda(entryTitle) }
                        // Wrapping the remember call in a replace group gives each loop iteration
                        // its own cached slot.
                        composer.startReplaceGroup(-1647484631)
                        val onSelect = this.callback as (Any?) -> Unit
                        // Both checks are evaluated, because of the non-short-circuit or, so the
                        // composer records both inputs on every pass.
                        val changed: Boolean = composer.changed(onSelect) or composer.changed(entryId)
                        var rememberedValue = composer.rememberedValue()
                        // A new click handler is built on first composition or whenever the
                        // callback or this entry's id changes; otherwise the cached one is reused,
                        // so the menu item sees a stable lambda.
                        if (changed || rememberedValue == Composer.Empty) {
                            rememberedValue = DropdownSelectAction(onSelect, entryId, this.state as MutableState<Boolean>, 0)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val onClick = rememberedValue as () -> Unit
                        composer.endReplaceGroup()
                        // The currently selected id, compared with each entry id by
                        // DropdownTrailingIcon to decide that entry's trailing icon.
                        val selected = this.extra as String
                        DropdownMenuItem(text = text, onClick = onClick, trailingIcon = { DropdownTrailingIcon(entryId, selected) }, contentPadding = dropdownItemText)
                    }
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            1 -> {
                // The same skip rule as kind 0 applies; this branch builds a filter menu with one
                // fixed item followed by one item per year.
                val column = receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 17) == 16 && composer.skipping) composer.skipToGroupEnd()
                else {
                    if (isTraceInProgress()) traceEventStart(1962839055, changed, -1, "ru.drabetra.klubochek.ui.screens.budget.FiltersRow.<anonymous>.<anonymous>.<anonymous> (BudgetScreen.kt:613)")
                    // A label that does not depend on any input is taken from a shared singleton
                    // rather than rebuilt on every pass.
                    val LAMBDA4 = BudgetComposables.LAMBDA4
                    composer.startReplaceGroup(1883532711)
                    val onChange = this.callback as (Any?) -> Unit
                    val filters = this.owner as BudgetFilters
                    // The first item's handler captures the callback, the current BudgetFilters
                    // and the expanded state, so it is rebuilt when the callback or the filters
                    // change; the expanded holder is not part of the key.
                    val changed2 = composer.changed(onChange) or composer.changed(filters)
                    var rememberedValue2 = composer.rememberedValue()
                    val expanded = this.state as MutableState<Boolean>
                    if (changed2 || rememberedValue2 == Composer.Empty) { rememberedValue2 = ActionHandler(onChange, filters, expanded, 8); composer.updateRememberedValue(rememberedValue2) }
                    composer.endReplaceGroup()
                    DropdownMenuItem(text = LAMBDA4, onClick = rememberedValue2 as () -> Unit)
                    // One item per year string from extra, in list order; with an empty list only
                    // the first item is shown.
                    for (yearStr in (this.extra as List<String>)) {
                        val label: @Composable () -> Unit = { FilterLabelLambda(yearStr) }
                        composer.startReplaceGroup(1119347173)
                        // The year is part of the key, so each year's handler captures its own
                        // string.
                        val changed3 = composer.changed(onChange) or composer.changed(filters) or composer.changed(yearStr)
                        var rememberedValue3 = composer.rememberedValue()
                        if (changed3 || rememberedValue3 == Composer.Empty) { rememberedValue3 = LambdaAction(onChange, filters, yearStr, expanded, 1); composer.updateRememberedValue(rememberedValue3) }
                        composer.endReplaceGroup()
                        DropdownMenuItem(text = label, onClick = rememberedValue3 as () -> Unit)
                    }
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            2 -> {
                // Receives the Modifier that is passed on to whichever of the loading, error or
                // content views is shown.
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                val changed = changedArg as Int
                var localChanged = changed
                // When the caller leaves bits 6 unset, this composable checks the modifier itself
                // and records 4 for changed or 2 for unchanged.
                if ((changed and 6) == 0) localChanged = changed or (if (composer.changed(modifier)) 4 else 2)
                // Skipping needs the masked flags to equal 18; for example changed = 16 with an
                // unchanged modifier becomes 18 and may skip, while changed = 0 becomes 2 and
                // always runs.
                if ((localChanged and 19) == 18 && composer.skipping) composer.skipToGroupEnd()
                else {
                    if (isTraceInProgress()) traceEventStart(831330323, localChanged, -1, "ru.drabetra.klubochek.ui.screens.calendar.CalendarScreen.<anonymous> (CalendarScreen.kt:164)")
                    // The state is read on every pass that runs, so a new value of this State
                    // recomposes the branch.
                    val calendarState: UiState = (this.state as State<UiState>).value
                    // Each of the three outcomes gets its own replace group, so switching between
                    // loading, error and success swaps the slot content cleanly.
                    if (calendarState is LoadingState) { composer.startReplaceGroup(782510139); LoadingIndicator(modifier); composer.endReplaceGroup() }
                    else if (calendarState is ErrorResult) {
                        composer.startReplaceGroup(782512329)
                        val message = calendarState.message
                        composer.startReplaceGroup(782514603)
                        val vm = this.owner as EventEditViewModel
                        // changedInstance compares the view model by identity, so the retry
                        // handler is only rebuilt when a different view model instance arrives.
                        val changedVm = composer.changedInstance(vm)
                        var vmAction = composer.rememberedValue()
                        if (changedVm || vmAction == Composer.Empty) { vmAction = CalendarViewModelAction(vm, 9); composer.updateRememberedValue(vmAction) }
                        composer.endReplaceGroup()
                        ErrorMessage(message, vmAction as () -> Unit, modifier)
                        composer.endReplaceGroup()
                    } else if (calendarState is SuccessResult) {
                        composer.startReplaceGroup(-1511563773)
                        // The success payload is expected to be CalendarData; any other type fails
                        // the cast.
                        val calendarData = calendarState.data as CalendarData
                        val selectedDate = (this.extra as State<Boolean>).value
                        // Six handlers follow, three built with CalendarViewModelAction and three
                        // with CalendarEventCallback, each in its own group and each keyed only on
                        // the view model instance.
                        composer.startReplaceGroup(782534353)
                        val vm = this.owner as EventEditViewModel
                        val changedVm = composer.changedInstance(vm)
                        var vmCallback = composer.rememberedValue()
                        if (changedVm || vmCallback == Composer.Empty) { vmCallback = CalendarViewModelAction(vm, 10); composer.updateRememberedValue(vmCallback) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(782536208)
                        val changedVm2 = composer.changedInstance(vm)
                        var vmCallback2 = composer.rememberedValue()
                        if (changedVm2 || vmCallback2 == Composer.Empty) { vmCallback2 = CalendarViewModelAction(vm, 11); composer.updateRememberedValue(vmCallback2) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(782537901)
                        val changedVm3 = composer.changedInstance(vm)
                        var vmCallback3 = composer.rememberedValue()
                        if (changedVm3 || vmCallback3 == Composer.Empty) { vmCallback3 = CalendarViewModelAction(vm, 12); composer.updateRememberedValue(vmCallback3) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(782539664)
                        val changedVm4 = composer.changedInstance(vm)
                        var vmCallback4 = composer.rememberedValue()
                        if (changedVm4 || vmCallback4 == Composer.Empty) { vmCallback4 = CalendarEventCallback(vm, 0); composer.updateRememberedValue(vmCallback4) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(782541524)
                        val changedVm5 = composer.changedInstance(vm)
                        var vmCallback5 = composer.rememberedValue()
                        if (changedVm5 || vmCallback5 == Composer.Empty) { vmCallback5 = CalendarEventCallback(vm, 1); composer.updateRememberedValue(vmCallback5) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(782543492)
                        val changedVm6 = composer.changedInstance(vm)
                        var vmCallback6 = composer.rememberedValue()
                        if (changedVm6 || vmCallback6 == Composer.Empty) { vmCallback6 = CalendarEventCallback(vm, 2); composer.updateRememberedValue(vmCallback6) }
                        composer.endReplaceGroup()
                        // Passes the list held in callback, the selected-date flag and the six
                        // handlers; the first three are called with no argument and the last three
                        // with one argument.
                        CalendarContent(calendarData, this.callback as List<*>, selectedDate, modifier, vmCallback as () -> Unit, vmCallback2 as () -> Unit, vmCallback3 as () -> Unit, vmCallback4 as (Any?) -> Unit, vmCallback5 as (Any?) -> Unit, vmCallback6 as (Any?) -> Unit)
                        composer.endReplaceGroup()
                    } else throw ComposeHelpers.noBranchError(composer, 782509466)
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            3 -> {
                // Here the receiver is the UiState itself instead of a scope, so this branch
                // recomposes when the state object passed in changes.
                val stateValue = receiver as UiState
                val composer = composerArg as Composer
                val changed = changedArg as Int
                var localChanged = changed
                // Bit 8 of the incoming flags picks the comparison: when it is clear, changed is
                // used; when it is set, changedInstance is used; either way 4 or 2 is or-ed in.
                if ((changed and 6) == 0) localChanged = localChanged or (if ((changed and 8) == 0) { if (composer.changed(stateValue)) 4 else 2 } else { if (composer.changedInstance(stateValue)) 4 else 2 })
                if ((localChanged and 19) == 18 && composer.skipping) composer.skipToGroupEnd()
                else {
                    if (isTraceInProgress()) traceEventStart(978230232, localChanged, -1, "ru.drabetra.klubochek.ui.screens.dashboard.DashboardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:256)")
                    // Loading is matched with equality against LoadingState, while the other two
                    // outcomes are matched by type.
                    if (stateValue == LoadingState) { composer.startReplaceGroup(-22297550); LoadingIndicator(); composer.endReplaceGroup() }
                    else if (stateValue is ErrorResult) {
                        composer.startReplaceGroup(-22295494)
                        val message = stateValue.message
                        composer.startReplaceGroup(-22294193)
                        val vm = this.owner as DashboardViewModel
                        val changedVm = composer.changedInstance(vm)
                        var vmRefresh = composer.rememberedValue()
                        // The retry action is a bound reference to the view model's refresh,
                        // cached until the view model instance changes.
                        if (changedVm || vmRefresh == Composer.Empty) { vmRefresh = vm::refresh; composer.updateRememberedValue(vmRefresh) }
                        composer.endReplaceGroup()
                        ErrorMessage(message, vmRefresh as () -> Unit)
                        composer.endReplaceGroup()
                    } else if (stateValue is SuccessResult) {
                        composer.startReplaceGroup(-22290928)
                        val vm = this.owner as DashboardViewModel
                        val dashboardData = stateValue.data as Dashboard
                        // attentionKeys is read here but not passed on anywhere in this branch.
                        val changeKeys = attentionKeys
                        // The string read from extra is passed to the content as is and may be
                        // null.
                        val rootNavValue = (this.extra as State<String?>).value
                        composer.startReplaceGroup(-22279725)
                        val changedVm1 = composer.changedInstance(vm)
                        var vmSetTaskDone = composer.rememberedValue()
                        if (changedVm1 || vmSetTaskDone == Composer.Empty) { vmSetTaskDone = vm::setTaskDone; composer.updateRememberedValue(vmSetTaskDone) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-22277575)
                        // The two navigation handlers capture the ListState, so they are keyed on
                        // the list state instance instead of the view model.
                        val listState = this.state as ListState
                        val changedNav = composer.changedInstance(listState)
                        var navSetFirstAttentionItem = composer.rememberedValue()
                        if (changedNav || navSetFirstAttentionItem == Composer.Empty) { navSetFirstAttentionItem = NavigationActions(listState, 3); composer.updateRememberedValue(navSetFirstAttentionItem) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-22271004)
                        val changedNav2 = composer.changedInstance(listState)
                        var navScrollToTodayCard = composer.rememberedValue()
                        if (changedNav2 || navScrollToTodayCard == Composer.Empty) { navScrollToTodayCard = NavigationAction(listState, 2); composer.updateRememberedValue(navScrollToTodayCard) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-22253418)
                        val changedVm2 = composer.changedInstance(vm)
                        var vmHideInviteCard = composer.rememberedValue()
                        if (changedVm2 || vmHideInviteCard == Composer.Empty) { vmHideInviteCard = vm::hideInviteCard; composer.updateRememberedValue(vmHideInviteCard) }
                        composer.endReplaceGroup()
                        // The MeResponse stored in callback is passed together with the dashboard
                        // data and the four cached handlers.
                        dashboardContent(dashboardData, this.callback as MeResponse, rootNavValue, vmSetTaskDone as (Any?) -> Unit, navSetFirstAttentionItem as (Any?) -> Unit, navScrollToTodayCard as () -> Unit, vmHideInviteCard as () -> Unit)
                        composer.endReplaceGroup()
                    } else throw ComposeHelpers.noBranchError(composer, -22297908)
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            4 -> {
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                val changed = changedArg as Int
                var localChanged = changed
                if ((changed and 6) == 0) localChanged = changed or (if (composer.changed(modifier)) 4 else 2)
                if ((localChanged and 19) == 18 && composer.skipping) composer.skipToGroupEnd()
                else {
                    if (isTraceInProgress()) traceEventStart(-1161949552, localChanged, -1, "ru.drabetra.klubochek.ui.screens.menu.MenuScreen.<anonymous> (MenuScreen.kt:147)")
                    // The screen state comes from callback, where the kind 4 constructor put it.
                    val stateValue = (this.callback as State<UiState>).value
                    if (stateValue is LoadingState) { composer.startReplaceGroup(1763184251); LoadingIndicator(modifier); composer.endReplaceGroup() }
                    else if (stateValue is ErrorResult) {
                        composer.startReplaceGroup(1763186441)
                        val message = stateValue.message
                        composer.startReplaceGroup(1763188715)
                        val vm = this.owner as MealPlanViewModel
                        val changedVm = composer.changedInstance(vm)
                        var vmLoadMenu = composer.rememberedValue()
                        // The retry handler is a MenuActionHandler with code 8, while the success
                        // branch uses code 9 for its refresh action.
                        if (changedVm || vmLoadMenu == Composer.Empty) { vmLoadMenu = MenuActionHandler(vm, 8); composer.updateRememberedValue(vmLoadMenu) }
                        composer.endReplaceGroup()
                        ErrorMessage(message, vmLoadMenu as () -> Unit, modifier)
                        composer.endReplaceGroup()
                    } else if (stateValue is SuccessResult) {
                        composer.startReplaceGroup(-1175600743)
                        val vm = this.owner as MealPlanViewModel
                        val menuData = stateValue.data as MenuData
                        // The expanded-weeks flag is read from extra, while the MutableState that
                        // toggles it is the separate holder kept in state.
                        val expandedWeeks = (this.extra as State<Boolean>).value
                        composer.startReplaceGroup(1763201942)
                        val toggleState = this.state as MutableState<Boolean>
                        // The toggle handler is keyed on the MutableState holder with changed, not
                        // on the view model.
                        val changedToggle = composer.changed(toggleState)
                        var toggleAction = composer.rememberedValue()
                        if (changedToggle || toggleAction == Composer.Empty) { toggleAction = StateSetterAction(toggleState, 1); composer.updateRememberedValue(toggleAction) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1763203912)
                        val changedSelect = composer.changedInstance(vm)
                        var selectVote = composer.rememberedValue()
                        // The two-argument handler passed as the vote selection callback, cached
                        // until the view model instance changes.
                        if (changedSelect || selectVote == Composer.Empty) { selectVote = DateSelectHandler(vm, 1); composer.updateRememberedValue(selectVote) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1763206462)
                        val changedUpdate = composer.changedInstance(vm)
                        var updateMealOwner = composer.rememberedValue()
                        if (changedUpdate || updateMealOwner == Composer.Empty) { updateMealOwner = MealUpdateHandler(vm, 3); composer.updateRememberedValue(updateMealOwner) }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1763211187)
                        val changedRefresh = composer.changedInstance(vm)
                        var refreshAction = composer.rememberedValue()
                        if (changedRefresh || refreshAction == Composer.Empty) { refreshAction = MenuActionHandler(vm, 9); composer.updateRememberedValue(refreshAction) }
                        composer.endReplaceGroup()
                        // The refresh action is passed last; TodayMenuContent gets the menu data,
                        // the expanded flag, the modifier and the four handlers.
                        TodayMenuContent(menuData, expandedWeeks, modifier, toggleAction as () -> Unit, selectVote as (Any?, Any?) -> Unit, updateMealOwner as (Any?) -> Unit, refreshAction as () -> Unit)
                        composer.endReplaceGroup()
                    } else throw ComposeHelpers.noBranchError(composer, 1763183361)
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            5 -> {
                val scope = receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 17) == 16 && composer.skipping) composer.skipToGroupEnd()
                else {
                    if (isTraceInProgress()) traceEventStart(305042804, changed, -1, "ru.drabetra.klubochek.ui.screens.settings.DigestChannelPicker.<anonymous>.<anonymous> (NotificationsTab.kt:493)")
                    // This outer group surrounds the optional placeholder, so the following loop
                    // keeps the same slot position whether or not the placeholder was drawn.
                    composer.startReplaceGroup(-84488100)
                    val channels = this.owner as List<DigestChannel>
                    // With no channels, a single disabled item shows the placeholder text from
                    // extra; with channels, no placeholder appears.
                    if (channels.isEmpty()) {
                        val emptyText = this.extra as String
                        val text: @Composable () -> Unit = { DropdownLabelText(emptyText) }
                        composer.startReplaceGroup(-84476384)
                        var rememberedValue = composer.rememberedValue()
                        // The placeholder's handler captures nothing that can change, so it is
                        // created once and never rebuilt.
                        if (rememberedValue == Composer.Empty) { rememberedValue = SimpleAction(13); composer.updateRememberedValue(rememberedValue) }
                        composer.endReplaceGroup()
                        DropdownMenuItem(text = text, onClick = rememberedValue as () -> Unit, enabled = false)
                    }
                    composer.endReplaceGroup()
                    // One item per channel, in list order; each item is enabled only when that
                    // channel's available flag is true.
                    for (channel in channels) {
                        val enabled = channel.available
                        val text: @Composable () -> Unit = { DigestChannelLabel(channel) }
                        composer.startReplaceGroup(492296584)
                        val onSelect = this.callback as (Any?) -> Unit
                        // The handler captures the selection callback, the channel and the
                        // expanded state, and is rebuilt when the callback or the channel changes.
                        val changedChannel = composer.changed(onSelect) or composer.changed(channel)
                        var rememberedValue = composer.rememberedValue()
                        if (changedChannel || rememberedValue == Composer.Empty) { rememberedValue = ActionHandler(onSelect, channel, this.state as MutableState<Boolean>, 25); composer.updateRememberedValue(rememberedValue) }
                        composer.endReplaceGroup()
                        DropdownMenuItem(text = text, onClick = rememberedValue as () -> Unit, enabled = enabled)
                    }
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            else -> {
                // Fallback for every kind other than 0 to 5: a task assignee menu with three fixed
                // items, a divider and one item per member.
                val scope = receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 17) == 16 && composer.skipping) composer.skipToGroupEnd()
                else {
                    if (isTraceInProgress()) traceEventStart(-61774011, changed, -1, "ru.drabetra.klubochek.ui.screens.tasks.AssigneeFilterChip.<anonymous>.<anonymous> (TasksScreen.kt:576)")
                    val LAMBDA4 = ComposableSingletons.LAMBDA4
                    composer.startReplaceGroup(616992526)
                    // The callback, the TasksFilters and the expanded state are shared by all
                    // handlers below, so each handler is keyed on at least the callback and the
                    // filters.
                    val onChange = this.callback as (Any?) -> Unit
                    val filters = this.owner as TasksFilters
                    val changed1 = composer.changed(onChange) or composer.changed(filters)
                    var rememberedValue = composer.rememberedValue()
                    val expanded = this.state as MutableState<Boolean>
                    // The first two fixed items both use ResetFilterAction with the same captures
                    // and differ only in the code 0 or 1.
                    if (changed1 || rememberedValue == Composer.Empty) { rememberedValue = ResetFilterAction(onChange, filters, expanded, 0); composer.updateRememberedValue(rememberedValue) }
                    composer.endReplaceGroup()
                    DropdownMenuItem(text = LAMBDA4, onClick = rememberedValue as () -> Unit)
                    val LAMBDA5 = ComposableSingletons.LAMBDA5
                    composer.startReplaceGroup(616998508)
                    val changed2 = composer.changed(onChange) or composer.changed(filters)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changed2 || rememberedValue2 == Composer.Empty) { rememberedValue2 = ResetFilterAction(onChange, filters, expanded, 1); composer.updateRememberedValue(rememberedValue2) }
                    composer.endReplaceGroup()
                    DropdownMenuItem(text = LAMBDA5, onClick = rememberedValue2 as () -> Unit)
                    val LAMBDA6 = ComposableSingletons.LAMBDA6
                    composer.startReplaceGroup(617010295)
                    // The TasksData is compared by identity with changedInstance, so the third
                    // handler is rebuilt only when a different TasksData instance arrives.
                    val tasksData = this.extra as TasksData
                    val changed3 = composer.changed(onChange) or composer.changed(filters) or composer.changedInstance(tasksData)
                    var rememberedValue3 = composer.rememberedValue()
                    if (changed3 || rememberedValue3 == Composer.Empty) { rememberedValue3 = LambdaAction(onChange, filters, tasksData, expanded, 9); composer.updateRememberedValue(rememberedValue3) }
                    composer.endReplaceGroup()
                    DropdownMenuItem(text = LAMBDA6, onClick = rememberedValue3 as () -> Unit)
                    // Separates the three fixed options from the member list that follows.
                    HorizontalDivider()
                    // With no members only the three fixed items and the divider appear.
                    for (member in tasksData.members) {
                        val text: @Composable () -> Unit = { AssigneeNameTextLambda(member) }
                        composer.startReplaceGroup(725006566)
                        // The member is part of the key, so each row's handler captures its own
                        // member.
                        val changedMember = composer.changed(member) or composer.changed(onChange) or composer.changed(filters)
                        var memberAction = composer.rememberedValue()
                        // Unlike the other LambdaAction calls here, the member comes first in the
                        // argument order, ahead of the callback and filters.
                        if (changedMember || memberAction == Composer.Empty) { memberAction = LambdaAction(member, onChange, filters, expanded, 10); composer.updateRememberedValue(memberAction) }
                        composer.endReplaceGroup()
                        DropdownMenuItem(text = text, onClick = memberAction as () -> Unit)
                    }
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
        }
        // Every branch draws UI as a side effect, so the function always returns Unit regardless
        // of kind.
        return Unit
    }
}
