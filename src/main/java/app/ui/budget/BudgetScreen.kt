/*
 * The budget screen, which the first commit lacks: the month with its header, totals, filters and
 * transactions; the limits, statistics and debts tabs; and the dialogs (transaction, limit, new
 * debt, debt payment). It joins the pieces the first commit holds (BudgetScreenContent, the row,
 * card and dialog bodies, the Java label lambdas) under the names their callers use
 * (BudgetScreenKt.monthHeader, TotalsRow, transactionsTab, ...).
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package app.ui.budget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.format.MoneyFormat
import app.format.SuccessResult
import app.functions.TwoArgFunction
import app.model2.DebtDirection
import app.model2.Scope
import app.model2.TransactionType
import app.ui.scaffold.CategoryDropdown
import app.ui.scaffold.EditDialogScaffold
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt
import ru.drabetra.klubochek.data.models.BudgetLimit
import ru.drabetra.klubochek.data.models.CategoryAmount
import ru.drabetra.klubochek.data.models.Debt
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.MonthlyTrend
import ru.drabetra.klubochek.data.models.Transaction

/** Month abbreviations, January first, for the trend chart's axis. */
@JvmField
val MONTH_ABBREVIATIONS = arrayOf("янв", "фев", "мар", "апр", "май", "июн", "июл", "авг", "сен", "окт", "ноя", "дек")

/** The tab titles, in tab order. */
@JvmField
val labels: Array<String> = BudgetTab.entries.map { it.label }.toTypedArray()

/**
 * LLLL is the standalone month form, so the Russian title reads «март» rather than the genitive
 * «марта». monthHeader capitalises the first letter.
 */
private val monthTitleFormat = DateTimeFormatter.ofPattern("LLLL yyyy", Locale("ru"))

/** The statistics tab's chart settings, provided by [BudgetScreen]. */
internal val LocalStatsChart = staticCompositionLocalOf { StatsChartState() }

/** Sets a flag state (the Java actions write dialog flags through this). */
fun assignFlag(state: MutableState<Boolean>, value: Boolean) {
    // Writes straight into the State, so every composable reading this flag recomposes.
    state.value = value
}

/**
 * Draws one of the screen's label and icon lambdas that the first commit keeps as Java singletons
 * (their JVM form takes the composer and the change flags).
 */
@Composable
internal fun Slot(content: Any) {
    // Runs the lambda with the current composer and 0 as the change flags. TwoArgFunction is
    // matched before the generic Function2, and a value of any other type draws nothing without
    // error.
    @Suppress("UNCHECKED_CAST")
    when (content) {
        is TwoArgFunction -> content.invoke(currentComposer, 0)
        is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
    }
}

/** An icon by the name the first commit asks for; only the delete icon is named. */
@Composable
internal fun CompatIcon(name: String) {
    // Whatever name is asked for, the delete icon is drawn. Only the text after the last slash
    // becomes the description; a name without a slash is used whole.
    Icon(Icons.Default.Delete, contentDescription = name.substringAfterLast('/'))
}

/**
 * Passes null, so the full form below takes the Hilt view model.
 */
@Composable
fun BudgetScreen(me: MeResponse, nav: NavHostController) = BudgetScreen(me, nav, null)

/** The budget of the family's month; [viewModel] null takes the screen's own one. */
@Composable
fun BudgetScreen(me: MeResponse, nav: NavHostController, viewModel: BudgetViewModel?) {
    // A passed view model wins; otherwise Hilt supplies the one scoped to this destination.
    val vm = viewModel ?: hiltViewModel<BudgetViewModel>()
    val uiState by vm.monthState.collectAsState()
    val txnDialog by vm.amountState.collectAsState()
    val limitDialog by vm.limitState.collectAsState()
    val debtDialog by vm.descriptionState.collectAsState()
    val payDialog by vm.payState.collectAsState()
    val chart by vm.chartState.collectAsState()
    val snackbar = remember { SnackbarHostState() }

    // Loading or error states give null data, and canEdit then stays false. The add button and the
    // debts tab therefore stay hidden until a success arrives.
    @Suppress("UNCHECKED_CAST")
    val data = (uiState as? SuccessResult<BudgetData>)?.data
    val canEdit = data?.isAdult == true
    // rememberSaveable keeps the chosen tab across configuration changes and state restoration; an
    // enum can be saved because it is Serializable.
    val selectedTab = rememberSaveable { mutableStateOf(BudgetTab.Transactions) }
    // Without edit rights the Debts tab is left out of the list. A saved selection could still
    // point at it, which is why the effect below resets it.
    val tabs = if (canEdit) BudgetTab.entries else BudgetTab.entries - BudgetTab.Debts
    // Debts are for those who edit the budget: the tab goes back to transactions otherwise.
    LaunchedEffect(canEdit) { ResetTabEffect(canEdit, selectedTab, null).invoke(this, null) }

    val toast = data?.toast
    // Keyed on the toast text. The snackbar runs first, and clearToast is called only after that
    // call returns, so the same text shows again only once it has been cleared and set anew.
    if (toast != null) {
        LaunchedEffect(toast) {
            showSnackbarContinuation(snackbar, toast, vm)
            vm.clearToast()
        }
    }

    Scaffold(
        floatingActionButton = {
            if (canEdit && selectedTab.value != BudgetTab.Stats) {
                // There is no add button on the statistics tab. Limits and Debts open their add
                // dialogs, and the transactions tab, the remaining case, calls clearForm.
                FloatingActionButton(onClick = {
                    when (selectedTab.value) {
                        BudgetTab.Limits -> vm.openAddLimitDialog()
                        BudgetTab.Debts -> vm.openAddDebtDialog()
                        else -> vm.clearForm()
                    }
                }) { Slot(BudgetAddIconLambda.INSTANCE) }
            }
        },
    ) { padding ->
        CompositionLocalProvider(LocalStatsChart provides chart) {
            // Chart settings reach statsTab through LocalStatsChart instead of parameters. compact
            // is the inverse of canEdit and turns off the tabs' editing controls.
            BudgetScreenContent(
                padding = Modifier.padding(padding),
                snackbarHostState = snackbar,
                tabs = tabs,
                selectedTab = selectedTab.value,
                setSelectedTab = { selectedTab.value = it },
                uiState = uiState,
                callbacks = vm,
                compact = !canEdit,
            )
        }
    }

    // Both casts are tried on the same dialog state: the one that matches supplies the form and
    // error. Only the edit state sets isEdit and handler mode 7 instead of 0. The future toggle is
    // offered only when the edited record belongs to a series.
    val newTransaction = txnDialog as? NewTransactionTarget
    val editedTransaction = txnDialog as? TransactionEditState
    if (newTransaction != null || editedTransaction != null) {
        TransactionEditDialog(
            uiState = newTransaction?.form ?: editedTransaction?.form,
            isEdit = editedTransaction != null,
            errorMessage = newTransaction?.error ?: editedTransaction?.error,
            onSave = { FormEventHandler(vm, if (editedTransaction != null) 7 else 0).invoke(it) },
            onDismiss = vm::closeTransactionDialog,
            showFutureToggle = editedTransaction?.transaction?.seriesId != null,
        )
    }
    // In both limit states each form change goes to FormEventHandler mode 1. Saving uses mode 2
    // for a new limit and mode 4 for an edit, and only an edit passes its category, which fixes it
    // in the dialog. saving is passed as false in both.
    when (val l = limitDialog) {
        is Create -> limitEditDialog(null, l.form, false, l.error, { FormEventHandler(vm, 1).invoke(it) },
            { FormEventHandler(vm, 2).invoke(it) }, vm::closeLimitDialog)
        is Edit -> limitEditDialog(l.limit.category, l.form, false, l.error, { FormEventHandler(vm, 1).invoke(it) },
            { FormEventHandler(vm, 4).invoke(it) }, vm::closeLimitDialog)
        else -> Unit
    }
    (debtDialog as? ShownState)?.let { d ->
        addDebtDialog(d.form, d.error, { vm.updateDebtForm(it, false) }, { vm.updateDebtForm(it, true) }, vm::closeAddDebtDialog)
    }
    (payDialog as? Shown)?.let { p ->
        payDebtDialog(p.debt, p.amountInput, p.error, vm::updatePayAmount, vm::submitPayment, vm::closePayDebtDialog)
    }
}

// ---------- Tabs as BudgetScreenContent calls them ----------

@Composable
internal fun TransactionsTab(
    state: BudgetState,
    onClearForm: () -> Unit,
    onMonthChange: (YearMonth) -> Unit,
    onReload: () -> Unit,
    onTransactionFormChange: (BudgetFilters) -> Unit,
    onEditTransaction: (Transaction) -> Unit,
    onDeleteTransaction: (String) -> Unit,
    onDeleteSeries: (String) -> Unit,
    compact: Boolean,
) {
    // A progress bar sits above the list while refreshing, and the list takes the remaining height
    // through weight(1f).
    Column(Modifier.fillMaxSize()) {
        if (state.refreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
        Box(Modifier.weight(1f)) {
            // Month navigation is turned into month values here: previous and next shift
            // state.month by one, and today jumps to YearMonth.now(). The inner tab sees only
            // plain callbacks, and compact is inverted into its canEdit flag.
            transactionsTab(
                state,
                { onMonthChange(state.month.minusMonths(1)) },
                { onMonthChange(state.month.plusMonths(1)) },
                { onMonthChange(YearMonth.now()) },
                onTransactionFormChange,
                onEditTransaction,
                onDeleteTransaction,
                onDeleteSeries,
                !compact,
            )
        }
        // The add and refresh buttons appear only when the month has no records and no refresh is
        // running. Add is also hidden in compact mode.
        if (state.transactions.isEmpty() && !state.refreshing) {
            Row(Modifier.padding(horizontal = 16.dp)) {
                if (!compact) TextButton(onClick = onClearForm) { Text("Добавить запись") }
                TextButton(onClick = onReload) { Text("Обновить") }
            }
        }
    }
}

/**
 * Adapts BudgetScreenContent's arguments to limitsTab by inverting compact into canEdit. StatsTab
 * and DebtsTab below forward their arguments unchanged.
 */
@Composable
internal fun LimitsTab(
    state: BudgetState,
    compact: Boolean,
    onEditLimit: (BudgetLimit) -> Unit,
    onDeleteLimit: (String) -> Unit,
) = limitsTab(state, !compact, onEditLimit, onDeleteLimit)

@Composable
internal fun StatsTab(
    state: BudgetState,
    onChartModeChange: () -> Unit,
    onCumulativeToggle: () -> Unit,
    onBarTypeChange: () -> Unit,
) = statsTab(state, onChartModeChange, onCumulativeToggle, onBarTypeChange)

@Composable
internal fun DebtsTab(
    state: BudgetState,
    onPayDebt: (Debt) -> Unit,
    onDeleteDebt: (String) -> Unit,
) = debtsTab(state, onPayDebt, onDeleteDebt)

// ---------- Transactions ----------

/** The month header, the totals, the filters and the month's records that pass the filters. */
@Composable
fun transactionsTab(
    data: BudgetData,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onToday: () -> Unit,
    onFiltersChange: (BudgetFilters) -> Unit,
    onEdit: (Transaction) -> Unit,
    onDelete: (String) -> Unit,
    onDeleteSeries: (String) -> Unit,
    canEdit: Boolean,
) {
    // Records are filtered for display only; the totals row still shows the month's income,
    // expense and balance as given. A null category passes every record. Example: scope FAMILY
    // with category «Кафе» keeps only family records in that category.
    val shown = data.transactions.filter { tx ->
        val scopeOk = when (data.filters.scope) {
            BudgetScope.ALL -> true
            BudgetScope.FAMILY -> tx.scope == Scope.FAMILY
            BudgetScope.PERSONAL -> tx.scope == Scope.PERSONAL
        }
        scopeOk && (data.filters.category == null || tx.category == data.filters.category)
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item { monthHeader(data.month, onPrevious, onNext, onToday) }
        item { TotalsRow(data.income, data.expense, data.balance) }
        // The category menu is built from all of the month's records, not the filtered ones, so
        // picking a scope does not shrink it. distinct keeps first-seen order.
        item { filtersRow(data.filters, data.transactions.map { it.category }.distinct(), onFiltersChange) }
        // The empty text depends on the filtered list, so it shows whenever the filters match
        // nothing, even in a month that has records.
        if (shown.isEmpty()) {
            item {
                Text(
                    "Записей нет",
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // Keyed by id so each row keeps its remembered menu and dialog state when records move.
        // Ids must be unique in the list, or LazyColumn throws.
        items(shown, key = { it.id }) { tx ->
            TransactionRow(tx, canEdit, onEdit, onDelete, onDeleteSeries)
        }
        // A shared trailing item at the end of the list, the same one the limits and debts lists
        // end with.
        item(content = BudgetSpacerItem)
    }
}

/** The month title between the previous/next buttons, and "Сегодня" away from the current month. */
@Composable
fun monthHeader(month: YearMonth, onPrevious: () -> Unit, onNext: () -> Unit, onToday: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onPrevious) { Slot(PreviousMonthIconLambda.instance) }
        Text(
            month.format(monthTitleFormat).replaceFirstChar { it.uppercase() },
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        // The chip is shown only away from the current month, compared as YearMonth values, so it
        // disappears after jumping back.
        if (month != YearMonth.now()) {
            AssistChip(onClick = onToday, label = { Row(verticalAlignment = Alignment.CenterVertically) { BudgetLambda4Holder.content(this) } })
        }
        IconButton(onClick = onNext) { Slot(NextMonthIcon.INSTANCE) }
    }
}

/** Income, expense and balance of the month. */
@Composable
fun TotalsRow(income: Double, expense: Double, balance: Double) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        metricCard("Доходы", MoneyFormat.formatRubles(income), MaterialTheme.colorScheme.primary, Modifier.weight(1f))
        metricCard("Расходы", MoneyFormat.formatRubles(expense), MaterialTheme.colorScheme.error, Modifier.weight(1f))
        // Only the balance changes colour: the error colour below zero, the normal text colour at
        // zero or above.
        metricCard(
            "Баланс",
            MoneyFormat.formatRubles(balance),
            if (balance < 0) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
            Modifier.weight(1f),
        )
    }
}

/** A tile with a title over a value. */
@Composable
@JvmName("metricCard")
fun metricCard(title: String, value: String, valueColor: Color, modifier: Modifier) {
    Card(modifier = modifier) {
        // The title and value are laid out by MetricCard and centred in the full card width.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { MetricCard(title, value, valueColor)() }
    }
}

/** The scope chips and the category menu. */
@Composable
fun filtersRow(filters: BudgetFilters, categories: List<String>, onChange: (BudgetFilters) -> Unit) {
    var menuOpen by remember { mutableStateOf(false) }
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // One chip per scope. A tap replaces only the scope in a copy of the filters and leaves
        // the category as it was.
        BudgetScope.entries.forEach { scope ->
            val selected = filters.scope == scope
            FilterChip(
                selected = selected,
                onClick = { onChange(filters.copy(scope = scope)) },
                label = { Slot(FiltersRowChipLambda(scope, selected)) },
            )
        }
        Box {
            OutlinedButton(onClick = { menuOpen = true }) { FilterButtonContent(filters)(this) }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // The first entry clears the category filter to null. Each entry closes the menu
                // before it reports the new filters.
                DropdownMenuItem(
                    text = { Slot(AllCategoriesLabel.INSTANCE) },
                    onClick = { menuOpen = false; onChange(filters.copy(category = null)) },
                )
                categories.forEach { category ->
                    DropdownMenuItem(
                        text = { Text(category) },
                        onClick = { menuOpen = false; onChange(filters.copy(category = category)) },
                    )
                }
            }
        }
    }
}

/** One record with its menu: delete (after a confirmation), stop the repeats, edit. */
@Composable
internal fun TransactionRow(
    tx: Transaction,
    canEdit: Boolean,
    onEdit: (Transaction) -> Unit,
    onDelete: (String) -> Unit,
    onDeleteSeries: (String) -> Unit,
) {
    // The row's flags are remembered per row: the menu content writes them, and the effect and
    // dialogs below read them.
    val menuExpanded = remember { mutableStateOf(false) }
    val stopRepeats = remember { mutableStateOf(false) }
    val edit = remember { mutableStateOf(false) }
    val confirmDeleteState = remember { mutableStateOf(false) }
    var confirmDelete by confirmDeleteState
    // A record counts as recurring if it belongs to a series or carries a recurrence rule.
    val recurring = tx.seriesId != null || tx.recurrence != null
    val income = tx.type == TransactionType.INCOME
    // edit is a one-shot flag. The effect resets it to false and then calls onEdit once. Because
    // the effect is keyed on the flag, the reset restarts it, but the false branch does nothing.
    LaunchedEffect(edit.value) {
        if (edit.value) {
            edit.value = false
            onEdit(tx)
        }
    }
    // Tapping the card opens the menu, and only while editing is allowed.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
            .clickable(enabled = canEdit) { menuExpanded.value = true },
    ) {
        Box {
            TransactionRowContent(
                showMenu = !canEdit,
                transaction = tx,
                currencySign = if (income) "+" else "−",
                amountColor = if (income) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                canEdit = canEdit,
                canDelete = recurring,
                menuExpanded = menuExpanded,
                onMenuDismiss = { confirmDelete = true },
                onEdit = stopRepeats,
                onDelete = edit,
            )()
        }
    }
    // The delete confirmation. Its action is built from onDelete with the record id and from the
    // flag that shows this dialog.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { Slot(RepeatConfirmText(false)) },
            text = { Slot(TransactionRowMessage(false, tx, tx.seriesId != null)) },
            confirmButton = {
                TextButton(onClick = DismissAndInvokeAction({ onDelete(tx.id) }, confirmDeleteState, 7) as () -> Unit) { StopOrDeleteLabel(false)(this) }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { CancelButtonContent() } },
        )
    }
    // The stop-repeats dialog has the same shape but calls onDeleteSeries with the record id. Its
    // message is always built with the series flag false.
    if (stopRepeats.value) {
        AlertDialog(
            onDismissRequest = { stopRepeats.value = false },
            title = { Slot(RepeatConfirmText(true)) },
            text = { Slot(TransactionRowMessage(true, tx, false)) },
            confirmButton = {
                TextButton(onClick = DismissAndInvokeAction({ onDeleteSeries(tx.id) }, stopRepeats, 7) as () -> Unit) { StopOrDeleteLabel(true)(this) }
            },
            dismissButton = { TextButton(onClick = { stopRepeats.value = false }) { CancelButtonContent() } },
        )
    }
}

/** The row menu of a record, in the order [TransactionMenuContent] takes its callbacks. */
internal fun DropdownMenuContent(
    onDeleteClick: () -> Unit,
    canEdit: Boolean,
    canDelete: Boolean,
    expanded: MutableState<Boolean>,
    stopRepeatsState: MutableState<*>,
    editState: MutableState<*>,
): @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    TransactionMenuContent(
        onDeleteClick, canEdit, canDelete, expanded,
        stopRepeatsState as MutableState<Boolean>, editState as MutableState<Boolean>,
    )
}

/** The transaction dialog's buttons: cancel, and add or save the form. */
@Composable
internal fun TransactionEditActions(
    onDismiss: () -> Unit,
    onSave: (TransactionForm) -> Unit,
    state: BudgetUiState?,
    saved: Boolean,
    isEdit: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = onDismiss) { CancelButtonContent() }
        // Save needs a form state and is disabled while saved is true. onSave receives the form
        // only when it is present.
        TextButton(onClick = { state?.let(onSave) }, enabled = state != null && !saved) { SaveButtonLabel(isEdit) }
    }
}

// ---------- Limits ----------

/** A card per limit of the month: spent of the limit, the share in per cent, «ПРЕВЫШЕН» above it. */
@Composable
fun limitsTab(data: BudgetData, canEdit: Boolean, onEdit: (BudgetLimit) -> Unit, onDelete: (String) -> Unit) {
    // Each limit's percentage and colour are worked out in this list; LimitCard only draws them.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (data.limits.isEmpty()) {
            // The hint to add a limit appears only for those who can edit.
            item { CategoryDropdown.EmptyState("Лимитов нет", if (canEdit) "Добавьте лимит на категорию расходов" else null) }
        }
        // The menu and confirm flags are remembered inside the keyed item, so they stay with the
        // limit by id.
        items(data.limits, key = { it.id }) { limit ->
            val menuExpanded = remember { mutableStateOf(false) }
            val confirmRemove = remember { mutableStateOf(false) }
            // usage is spent over limit, and a limit of zero or less gives 0 instead of dividing.
            // Example: 8 000 of 10 000 gives 0.8, shown as 80 % in the warning colour. The
            // progress value can go above 1 once spending passes the limit.
            val usage = if (limit.limitRub > 0) limit.spentRub / limit.limitRub else 0.0
            // over is strict, so spending exactly the limit gives usage 1.0 and counts as a
            // warning, not as over.
            val over = limit.spentRub > limit.limitRub
            val warning = !over && usage >= 0.8
            Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                Box(Modifier.padding(12.dp)) {
                    LimitCard(
                        limit = limit,
                        percent = (usage * 100).roundToInt(),
                        progress = usage.toFloat(),
                        progressColor = when {
                            over -> MaterialTheme.colorScheme.error
                            warning -> MaterialTheme.colorScheme.tertiary
                            else -> MaterialTheme.colorScheme.primary
                        },
                        isOverLimit = over,
                        isWarning = warning,
                        showMenu = canEdit,
                        menuExpanded = menuExpanded,
                        onEdit = { onEdit(limit) },
                        confirmRemove = confirmRemove,
                    )
                }
            }
            // Confirming removes the limit by its category, not by its id.
            if (confirmRemove.value) {
                AlertDialog(
                    onDismissRequest = { confirmRemove.value = false },
                    title = { Slot(ClearLimitQuestionLambda.instance) },
                    text = { Text("Лимит «${limit.category}» перестанет действовать.") },
                    confirmButton = {
                        TextButton(onClick = DismissAndInvokeAction({ onDelete(limit.category) }, confirmRemove, 3) as () -> Unit) {
                            Text("Снять", color = MaterialTheme.colorScheme.error)
                        }
                    },
                    dismissButton = { TextButton(onClick = { confirmRemove.value = false }) { CancelButtonContent() } },
                )
            }
        }
        item(content = BudgetSpacerItem)
    }
}

/** The limit card's menu: edit, or ask to remove the limit. */
@Composable
internal fun LimitActionsMenuItems(onEdit: () -> Unit, menuExpanded: MutableState<Boolean>, confirmRemove: MutableState<Boolean>) {
    // Edit is built from onEdit and the menu flag. Remove goes through SetStateAction with both
    // the menu flag and the confirm flag. limitsTab draws the confirmation dialog itself.
    DropdownMenuItem(
        text = { Slot(EditLabel2.INSTANCE) },
        onClick = DismissAndInvokeAction({ onEdit() }, menuExpanded, 2) as () -> Unit,
        leadingIcon = { Slot(EditIcon2.INSTANCE) },
    )
    DropdownMenuItem(
        text = { Slot(RemoveLimitTextLambda.instance) },
        onClick = SetStateAction(menuExpanded, confirmRemove, 1) as () -> Unit,
        leadingIcon = { Slot(DeleteIconLambda.instance) },
    )
}

/** The limit dialog: the category (fixed when [editingCategory] is set) and the limit. */
@Composable
fun limitEditDialog(
    editingCategory: String?,
    form: LimitForm,
    saving: Boolean,
    error: String?,
    onChange: (LimitForm) -> Unit,
    onSave: (LimitForm) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on saving, so a new value from the caller resets the local flag, and the buttons' own
    // changes are kept otherwise.
    val savingState = remember(saving) { mutableStateOf(saving) }
    EditDialogScaffold(
        onDismissRequest = onDismiss,
        title = if (editingCategory != null) "Изменить лимит" else "Новый лимит",
        content = { LimitEditContent(form, onChange, editingCategory != null, error) },
        actions = { ButtonRowContent(onDismiss, onSave, form, savingState) },
    )
}

// ---------- Statistics ----------

/** The chart settings and the chart: the monthly trend bars or the category donut. */
@Composable
fun statsTab(data: BudgetData, onChartModeChange: () -> Unit, onCumulativeToggle: () -> Unit, onBarTypeChange: () -> Unit) {
    // Reads the chart settings BudgetScreen provided. Outside that provider the default
    // StatsChartState is used.
    val chart = LocalStatsChart.current
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The mode chip switches charts: mode 0 is the monthly bars and any other value is
                // the category donut. The label names the current mode.
                FilterChip(
                    selected = chart.chartMode == 1,
                    onClick = onChartModeChange,
                    label = { Text(if (chart.chartMode == 0) "По месяцам" else "По категориям") },
                )
                // The cumulative and bar-type chips apply only to the monthly chart. barType
                // indexes a three-entry label list, so it must stay within 0–2.
                if (chart.chartMode == 0) {
                    FilterChip(selected = chart.cumulative, onClick = onCumulativeToggle, label = { Text("Накопительно") })
                    FilterChip(
                        selected = chart.barType != 0,
                        onClick = onBarTypeChange,
                        label = { Text(listOf("Доходы и расходы", "Только расходы", "Только доходы")[chart.barType]) },
                    )
                }
            }
        }
        if (chart.chartMode == 0) {
            item {
                sectionTitle("Доходы и расходы по месяцам")
                var trend = data.trend
                // Cumulative mode replaces each month with running totals from the first month
                // shown. Example: expenses 100, 50 and 70 become 100, 150 and 220.
                if (chart.cumulative) {
                    var income = 0.0
                    var expense = 0.0
                    trend = trend.map { income += it.income; expense += it.expense; MonthlyTrend(it.month, income, expense) }
                }
                // The bar filter runs after the running totals. Type 1 zeroes income, type 2
                // zeroes expense, and any other value keeps both.
                trend = when (chart.barType) {
                    1 -> trend.map { it.copy(income = 0.0) }
                    2 -> trend.map { it.copy(expense = 0.0) }
                    else -> trend
                }
                trendBarChart(trend)
            }
        } else {
            item {
                sectionTitle("Расходы по категориям")
                CategoryPieChart(data.byCategory, data.byCategory.sumOf { it.amount })
            }
        }
    }
}

/** Income and expense bars per month, with the months under them. */
@Composable
fun trendBarChart(items: List<MonthlyTrend>) {
    val incomeColor = MaterialTheme.colorScheme.primary
    val expenseColor = MaterialTheme.colorScheme.error
    val lineColor = MaterialTheme.colorScheme.outlineVariant
    // The tallest bar sets the scale. The 1.0 floor keeps an all-zero trend from dividing by zero,
    // and an empty list uses 1.0 directly.
    val maxValue = items.maxOfOrNull { maxOf(it.income, it.expense) }?.coerceAtLeast(1.0) ?: 1.0
    Column(Modifier.fillMaxWidth()) {
        Canvas(Modifier.fillMaxWidth().height(160.dp)) {
            MonthlyTrendChart(items, lineColor, maxValue, incomeColor, expenseColor).invoke(this)
        }
        Row(Modifier.fillMaxWidth()) {
            // Each label takes the text after the first dash, so a yyyy-MM value ending in -03
            // gives 3 and «мар». Anything that does not parse to 1–12 is shown as written.
            items.forEach { t ->
                val m = t.month.substringAfter('-').toIntOrNull()
                Text(
                    if (m != null && m in 1..12) MONTH_ABBREVIATIONS[m - 1] else t.month,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelSmall,
                    maxLines = 1,
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            legendDot(incomeColor, "Доходы")
            legendDot(expenseColor, "Расходы")
        }
    }
}

/**
 * Ten slice colours are reused by index modulo ten, so the eleventh category gets the first
 * category's colour.
 */
private val pieColors = listOf(
    Color(0xFF4E79A7), Color(0xFFF28E2B), Color(0xFFE15759), Color(0xFF76B7B2), Color(0xFF59A14F),
    Color(0xFFEDC948), Color(0xFFB07AA1), Color(0xFFFF9DA7), Color(0xFF9C755F), Color(0xFFBAB0AC),
)

/** A donut of the categories' shares of [total], with a legend. */
@Composable
fun CategoryPieChart(items: List<CategoryAmount>, total: Double) {
    if (items.isEmpty()) {
        Text("Расходов в этом месяце нет", color = MaterialTheme.colorScheme.onSurfaceVariant)
        return
    }
    // Each slice sweeps amount/total of 360°, starting at −90° (the top) and going clockwise.
    // Example: 250 of 1 000 sweeps 90°. The 1.0 floor avoids dividing by zero when the total is
    // zero.
    val sum = total.coerceAtLeast(1.0)
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Canvas(Modifier.size(140.dp)) {
            // The ring is 18% of the smaller side thick. The arc box is inset by half the stroke,
            // so the stroke stays inside the canvas.
            val stroke = size.minDimension * 0.18f
            var start = -90f
            items.forEachIndexed { i, item ->
                val sweep = (item.amount / sum * 360.0).toFloat()
                drawArc(
                    color = pieColors[i % pieColors.size],
                    startAngle = start,
                    sweepAngle = sweep,
                    useCenter = false,
                    topLeft = Offset(stroke / 2, stroke / 2),
                    size = Size(size.width - stroke, size.height - stroke),
                    style = Stroke(width = stroke),
                )
                start += sweep
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            items.forEachIndexed { i, item ->
                legendDot(pieColors[i % pieColors.size], "${item.category} · ${MoneyFormat.formatRubles(item.amount)}")
            }
        }
    }
}

/** A coloured dot before [label]. */
@Composable
@JvmName("legendDot")
fun legendDot(color: Color, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(10.dp).background(color, CircleShape))
        Spacer(Modifier.size(6.dp))
        Text(label, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A small heading over a part of a tab. */
@Composable
fun sectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier = modifier,
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

// ---------- Debts ----------

/** What is owed to the family and what it owes, the open debts by side, then the settled ones. */
@Composable
fun debtsTab(data: BudgetData, onPay: (Debt) -> Unit, onDelete: (String) -> Unit) {
    // Open debts are split by direction. A debt with any other direction is in neither list but
    // still stops the empty state.
    val owedToUs = data.debts.filter { it.direction == DebtDirection.OWED_TO_US }
    val weOwe = data.debts.filter { it.direction == DebtDirection.WE_OWE }
    // The unpaid remainder, floored at zero so an overpaid debt does not lower the totals.
    fun left(d: Debt) = (d.amountRub - d.paidRub).coerceAtLeast(0.0)
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (data.debts.isEmpty() && data.settledDebts.isEmpty()) {
            item { CategoryDropdown.EmptyState(title = "Долгов нет", description = "Добавьте запись о долге", modifier = Modifier.fillMaxWidth()) }
        } else {
            item { DebtTotalsRow(owedToUs.sumOf { left(it) }, weOwe.sumOf { left(it) }) }
        }
        if (owedToUs.isNotEmpty()) {
            item { Slot(OwedToUsLabel.INSTANCE) }
            items(owedToUs, key = { it.id }) { debt -> debtCard(debt, { onPay(debt) }, { onDelete(debt.id) }) }
        }
        if (weOwe.isNotEmpty()) {
            item { Slot(WeOweLabel.INSTANCE) }
            items(weOwe, key = { it.id }) { debt -> debtCard(debt, { onPay(debt) }, { onDelete(debt.id) }) }
        }
        // Settled debts are drawn together in a single item after both open groups.
        if (data.settledDebts.isNotEmpty()) item { DebtsListItem(data.settledDebts) }
        item(content = BudgetSpacerItem)
    }
}

/** One open debt: the card with its pay button and menu, and the delete confirmation. */
@Composable
fun debtCard(debt: Debt, onPay: () -> Unit, onDelete: () -> Unit) {
    val menuExpanded = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    // Both values come from the same two amounts. Example: 3 000 paid of 10 000 leaves 7 000 with
    // scale 0.3. A zero amount gives scale 0 instead of dividing.
    val remainder = (debt.amountRub - debt.paidRub).coerceAtLeast(0.0)
    val scale = if (debt.amountRub > 0) (debt.paidRub / debt.amountRub).toFloat() else 0f
    Card(Modifier.fillMaxWidth()) {
        Box(Modifier.padding(12.dp)) {
            DebtCardContent(debt, remainder, scale, onPay, menuExpanded, confirmDelete)
        }
    }
    // The delete confirmation names the debtor and the full amount, not what is left to pay.
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            title = { Slot(DeleteDebtLabel.INSTANCE) },
            text = { Text("«${debt.debtorName}»: ${MoneyFormat.formatRubles(debt.amountRub)}") },
            confirmButton = {
                TextButton(onClick = DismissAndInvokeAction({ onDelete() }, confirmDelete, 1) as () -> Unit) {
                    Text("Удалить", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { CancelButtonContent() } },
        )
    }
}

/** The settled debts, one line each. */
@Composable
fun settledDebtsSection(debts: List<Debt>) {
    // Settled debts show the full amount in a muted colour, with no pay button or menu.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        sectionTitle("Закрытые")
        debts.forEach { d ->
            Row(Modifier.fillMaxWidth()) {
                Text(d.debtorName, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(MoneyFormat.formatRubles(d.amountRub), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** The new-debt dialog. */
@Composable
fun addDebtDialog(
    form: DebtForm,
    error: String?,
    onChange: (DebtForm) -> Unit,
    onSubmit: (DebtForm) -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered without a key, so it lasts while the dialog stays composed and starts false each
    // time the dialog opens.
    val submitting = remember { mutableStateOf(false) }
    EditDialogScaffold(
        onDismissRequest = onDismiss,
        title = "Новый долг",
        content = { CreateDebtDialogContent(form, onChange, error) },
        actions = { DebtDialogActions(onDismiss, onSubmit, form, submitting) },
    )
}

/** The debt payment dialog: what is left, and the amount to pay. */
@Composable
fun payDebtDialog(
    debt: Debt,
    amountInput: String,
    error: String?,
    onAmountChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on the debt id, so switching to another debt starts with submitting false even if the
    // dialog stays composed.
    val submitting = remember(debt.id) { mutableStateOf(false) }
    EditDialogScaffold(
        onDismissRequest = onDismiss,
        title = "Погасить долг",
        content = {
            PayDebtContent(debt, (debt.amountRub - debt.paidRub).coerceAtLeast(0.0), amountInput, onAmountChange, error)
        },
        actions = { PayDebtButtons(onDismiss, onConfirm, amountInput, submitting) },
    )
}
