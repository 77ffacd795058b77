/*
 * Renders the dashboard screen: a search bar, an optional invite code and pending-changes row,
 * then search results, dashboard sections, a spinner or an error. DashboardScreen collects flows
 * from DashboardViewModel, SearchViewModel and InviteViewModel, refreshes on each ON_RESUME, and
 * shows view-model messages as toasts before clearing them. DashboardContent keeps the saved
 * section keys that currently have data and passes them, with the prepared lists, to
 * DashboardLazyColumnContent. Each section draws inside sectionCard or a tinted Card, and the
 * lowercase card functions at the end adapt untyped lists to those sections. The widget dialog
 * edits the saved section keys and hands them to DashboardViewModel.saveSections.
 */
package app.dashboard

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.Restaurant
import androidx.compose.material.icons.outlined.Savings
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.ShoppingBasket
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ru.drabetra.klubochek.data.models.Dashboard
import ru.drabetra.klubochek.data.models.DashboardAssetPayment
import ru.drabetra.klubochek.data.models.DashboardBudget
import ru.drabetra.klubochek.data.models.Event as DashboardCalendarEventDTO
import ru.drabetra.klubochek.data.models.DashboardGoal as DashboardGoalDTO
import ru.drabetra.klubochek.data.models.DashboardList
import ru.drabetra.klubochek.data.models.DashboardMeal
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.Task
import app.model2.Role2 as FamilyRole
import app.format.SuccessResult
import app.model2.TaskPriority
import app.model2.TaskStatus
import app.ui.scaffold.InviteViewModel
import app.ui.scaffold.KlubochekCard
import app.ui.scaffold.klubochekScaffold as KlubochekScaffold
import app.ui.scaffold.klubochekEmptyState
import app.format.DateFormats
import app.search.SearchResults
import app.search.SearchViewModel
import java.time.Instant

/**
 * Seven entries, each pairing a section key with a Russian label and an emoji. Every key here also
 * appears in sectionKeys, but sectionKeys has more keys than this list.
 */
internal val sectionInfos = listOf(
    WidgetOption("attention", "Требует внимания", "⚠️"),
    WidgetOption("metrics-budget", "Метрика: баланс месяца", "💰"),
    WidgetOption("calendar", "Сегодня в календаре", "📅"),
    WidgetOption("tasks", "Дела на сегодня", "✅"),
    WidgetOption("lists", "Списки", "🛒"),
    WidgetOption("menu", "Меню на сегодня", "🍳"),
    WidgetOption("goals", "Цели семьи", "🎯")
)

/**
 * Fourteen keys in display order. DashboardContent uses this list when the user has no saved
 * sections or an empty list, and the widget dialog falls back to it when nothing valid is saved.
 * Any saved key not listed here is dropped by the dialog.
 */
private val sectionKeys = listOf(
    "attention", "metrics-budget", "metrics-tasks", "metrics-calendar", "metrics-lists", "reputation",
    "calendar", "tasks", "lists", "menu", "goals", "investments", "activity", "actions"
)

@Composable
fun DashboardScreen(
    me: MeResponse,
    nav: NavController
) {
    // Each collectAsState below turns a view-model StateFlow into Compose state, so every new
    // emission recomposes this screen.
    val dashboardViewModel: DashboardViewModel = hiltViewModel()
    val uiState by dashboardViewModel.uiState.collectAsState()
    val isRefreshing by dashboardViewModel.isRefreshing.collectAsState()
    val message by dashboardViewModel.message.collectAsState()
    val error by dashboardViewModel.error.collectAsState()
    val context = LocalContext.current
    val inviteViewModel: InviteViewModel = viewModel()
    val inviteCode by inviteViewModel.inviteCode.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Reload the dashboard whenever the screen comes back to the foreground
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) dashboardViewModel.refresh()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when lifecycleOwner changes, stops refresh calls
        // after the screen leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val dashSearchViewModel: SearchViewModel = hiltViewModel()
    val dashSearchState by dashSearchViewModel.queryState.collectAsState()
    val keyboard = LocalSoftwareKeyboardController.current
    // A whitespace-only query counts as inactive, so the dashboard stays visible. The search bar's
    // clear button still appears, because it checks isNotEmpty instead. For example, "  " shows
    // the clear button but not the search results.
    val searchActive = dashSearchState.query.isNotBlank()
    // Holds the id of the task whose toggle is in flight. It is passed down so that task's
    // checkbox can be disabled.
    val togglingTaskId by dashboardViewModel.togglingTaskId.collectAsState()
    // Uses plain remember, so an open dialog closes again after a configuration change.
    var showWidgetsDialog by remember { mutableStateOf(false) }

    KlubochekScaffold(
        title = "Обзор",
        navController = nav,
        actions = {
            IconButton(onClick = { showWidgetsDialog = true }) {
                Icon(Icons.Outlined.Settings, contentDescription = null)
            }
        },
        subtitle = me.requireUser().avatar,
        onTitleClick = { nav.navigate("profile") }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Every keystroke goes straight to SearchViewModel.setQuery. The IME search action
            // only hides the keyboard. Clear empties the query and hides the keyboard, which also
            // ends searchActive.
            DashboardSearchBar(
                query = dashSearchState.query,
                onQueryChange = dashSearchViewModel::setQuery,
                onSearch = { keyboard?.hide() },
                onClear = {
                    dashSearchViewModel.setQuery("")
                    keyboard?.hide()
                }
            )
            // When the invite view model holds a code, it is shown as plain text above the
            // content.
            inviteCode?.let { code ->
                Text(
                    code,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // PendingChangesRow receives the State object rather than its value and is composed
            // only while the count is above zero.
            val pendingCount = dashboardViewModel.count.collectAsState()
            if (pendingCount.value > 0) PendingChangesRow(pendingCount)
            // Only a SuccessResult carries a dashboard. Any other state, or a null data field,
            // yields null here.
            val dash = (uiState as? SuccessResult<*>)?.data as Dashboard?
            when {
                searchActive -> SearchResults(state = dashSearchState, nav = nav)
                dash != null -> DashboardContent(
                    dashboard = dash,
                    me = me,
                    togglingTaskId = togglingTaskId,
                    onToggleTask = { task -> dashboardViewModel.toggleTask(task) },
                    onOpenTask = { task -> nav.navigate("tasks/${task.id}") },
                    onInvite = { inviteViewModel.createInvite() },
                    onDismissInvite = { inviteViewModel.dismiss() }
                )
                isRefreshing -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
                else -> error?.let {
                    Text(it, modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
                }
            }
        }
    }

    // Keyed on message, so the effect restarts for each new value. A null value shows nothing. The
    // toast uses the context captured from LocalContext.
    LaunchedEffect(message) {
        message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            dashboardViewModel.clearMessage()
        }
    }

    if (showWidgetsDialog) {
        // The dialog's starting selection is read from the user object each time the dialog opens.
        // A null list becomes empty, which the dialog expands to every key in sectionKeys.
        val selected = me.requireUser().dashboardSections ?: emptyList()
        WidgetsSettingsDialog(
            selected = selected,
            onSave = { newSections -> dashboardViewModel.saveSections(newSections) },
            onDismiss = { showWidgetsDialog = false }
        )
    }
}

/**
 * The selection is held in a state that is remembered per selected list, so a new selected list
 * discards any unsaved toggles. That state is handed to WidgetsSettingsContent. Save passes the
 * state's current value to onSave and then closes the dialog. Cancel and a tap outside only close
 * it, so the edits are lost.
 */
@Composable
fun WidgetsSettingsDialog(
    selected: List<String>,
    onSave: (List<String>) -> Unit,
    onDismiss: () -> Unit
) {
    // Known keys keep the saved order; with none saved, every default is on
    val toggled = remember(selected) {
        // A legacy "budget" key is mapped to "metrics-budget", and keys not in sectionKeys are
        // dropped. After distinct(), an empty result falls back to every key in sectionKeys.
        // Example: saved ["goals", "budget", "foo", "goals"] gives ["goals", "metrics-budget"].
        val chosen = selected.mapNotNull { when (it) { "budget" -> "metrics-budget"; in sectionKeys -> it; else -> null } }
            .distinct()
        // The state is typed Any? and is passed whole to WidgetsSettingsContent. The confirm
        // button casts its value back to List<String> when saving.
        mutableStateOf<Any?>(if (chosen.isEmpty()) sectionKeys else chosen)
    }
    // onSave runs before onDismiss, so the save is issued while the dialog is still shown.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onSave(toggled.value as List<String>)
                onDismiss()
            }) { Text("Сохранить") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Отмена") }
        },
        title = { Text("Виджеты") },
        text = { WidgetsSettingsContent(toggled) }
    )
}

/**
 * Works out the user's role, decides per section key whether that section has anything to show,
 * and filters the enabled keys by that map. If no key survives, it shows an empty state and
 * returns early. Otherwise it builds a LazyColumn whose items come from
 * DashboardLazyColumnContent.
 */
@Composable
private fun DashboardContent(
    dashboard: Dashboard,
    me: MeResponse,
    togglingTaskId: String?,
    onToggleTask: (Task) -> Unit,
    onOpenTask: (Task) -> Unit,
    onInvite: () -> Unit,
    onDismissInvite: () -> Unit
) {
    val members = dashboard.members
    // Role from the dashboard members, falling back to the family of the current user
    val role = remember(members, me.requireUser().id) {
        members.firstOrNull { it.user?.id == me.requireUser().id }?.role
            ?: me.family?.members.orEmpty().firstOrNull { it.user?.id == me.requireUser().id }?.role
            ?: FamilyRole.MEMBER
    }
    // isReadOnly is simply the negation of the admin check and is passed into the list content.
    val isAdmin = role.isAdmin()
    val isReadOnly = !isAdmin
    // Saved keys are used as they stand, so a legacy "budget" key still works here through the
    // "budget" entry in sectionVisibility.
    val enabledSections = me.requireUser().dashboardSections?.takeIf { it.isNotEmpty() } ?: sectionKeys

    val tasksWidget = dashboard.tasks
    val overdue = tasksWidget?.overdue ?: emptyList()

    val budgetWidget = dashboard.budget
    // Non-admins always get an empty overrun list, so the budget card never shows the overrun
    // count for them.
    val limitOverruns = if (isAdmin) {
        budgetWidget?.limitOverruns ?: emptyList()
    } else emptyList()

    val calendarWidget = dashboard.calendar
    val upcomingEvents = calendarWidget?.upcoming ?: emptyList()

    val modules = dashboard.modules
    // The calendar needs both its module flag and at least one upcoming event. The same flag also
    // feeds the attention card.
    val calendarVisible = modules.calendar && upcomingEvents.isNotEmpty()

    // Keeps payments whose dueAt parses as an Instant earlier than the current moment. A null
    // dueAt, or one that fails to parse, counts as not overdue. Instant.now() is read again for
    // each payment on every recomposition.
    val overduePaymentsVisible = dashboard.assetPayments.filter { p ->
        p.dueAt?.let { raw ->
            runCatching { Instant.parse(raw).isBefore(Instant.now()) }.getOrDefault(false)
        } ?: false
    }
    // Overdue tasks and overdue payments are not gated by any module flag. For example, with
    // modules.tasks false and one overdue task, the attention section is still visible.
    val attentionVisible = overdue.isNotEmpty() || calendarVisible || overduePaymentsVisible.isNotEmpty()

    // Only requires the module flag and a non-null widget. All-zero figures still show the card.
    val budgetMetricsVisible = modules.budget && budgetWidget != null

    val today = tasksWidget?.today ?: emptyList()
    // Either overdue or today tasks are enough to show the tasks card.
    val tasksVisible = modules.tasks && (overdue.isNotEmpty() || today.isNotEmpty())

    // Lists with zero items are dropped before the visibility check and are never passed on.
    val nonEmptyLists = dashboard.lists.filter { it.itemCount > 0 }
    val listsVisible = modules.lists && nonEmptyLists.isNotEmpty()
    val menuVisible = modules.menu && dashboard.mealPlanItems.isNotEmpty()
    val goalsVisible = modules.goals && dashboard.goals.isNotEmpty()
    val membersVisible = members.isNotEmpty()

    // Keys missing from this map, such as "reputation", "investments", "actions" or
    // "metrics-tasks", look up null and are filtered out below. "budget" and "members" only appear
    // if the user's saved list contains them.
    val sectionVisibility = mapOf(
        "attention" to attentionVisible,
        "metrics-budget" to budgetMetricsVisible,
        "budget" to budgetMetricsVisible,
        "calendar" to calendarVisible,
        "tasks" to tasksVisible,
        "lists" to listsVisible,
        "menu" to menuVisible,
        "goals" to goalsVisible,
        "members" to membersVisible,
    )
    // Keeps the order of enabledSections. For example, with all default keys enabled and only
    // tasks and goals having data, the result is ["tasks", "goals"].
    val displaySections = enabledSections.filter { sectionVisibility[it] == true }
    // A user whose enabled sections all lack data sees this empty state, even when other sections
    // have data.
    if (displaySections.isEmpty()) {
        klubochekEmptyState(
            title = "Пока пусто",
            hint = "Добавьте события, задачи и цели"
        )
        return
    }

    // DashboardLazyColumnContent takes positional arguments, so their order matters: onOpenTask
    // comes before onToggleTask. The filtered lists are wrapped in new ArrayList copies, and the
    // two lambdas cast each item back to Task.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = DashboardLazyColumnContent(
            isReadOnly, dashboard, me, ArrayList(displaySections), onInvite, onDismissInvite,
            overdue, upcomingEvents, ArrayList(overduePaymentsVisible), budgetWidget, today, togglingTaskId ?: "",
            { onOpenTask(it as Task) }, { onToggleTask(it as Task) }, ArrayList(nonEmptyLists), limitOverruns
        )
    )
}

/**
 * A stateless field: the query is owned by the caller, and every edit goes out through
 * onQueryChange.
 */
@Composable
private fun DashboardSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(28.dp),
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Outlined.Search, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            // Weight 1 makes the field fill the space between the search icon and the optional
            // clear button. There is no placeholder text.
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch() })
            )
            // The clear button shows for any non-empty query, including whitespace-only text.
            if (query.isNotEmpty()) {
                IconButton(onClick = onClear) {
                    Icon(Icons.Outlined.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Lists overdue task titles, then event titles, then payment titles, one line each, inside a card
 * tinted with the error-container colors. The number of lines below the header equals the total
 * size of the three lists.
 */
@Composable
private fun AttentionSection(
    overdue: List<Task>,
    todayEvents: List<DashboardCalendarEventDTO>,
    overduePayments: List<DashboardAssetPayment>
) {
    Card(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.onErrorContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text("Требует внимания", style = MaterialTheme.typography.titleMedium)
            overdue.forEach { task ->
                Text(task.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            todayEvents.forEach { event ->
                Text(event.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            overduePayments.forEach { payment ->
                Text(payment.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * Income, expense and balance are shown through string templates, so they use the values' own
 * toString with no number formatting. For overruns, only the count is shown, never the individual
 * items.
 */
@Composable
private fun BudgetMetricsSection(
    budget: DashboardBudget,
    limitOverruns: List<*>
) {
    sectionCard(
        title = "Финансы",
        icon = Icons.Outlined.Savings
    ) {
        // Each cell has weight 1, so the three cells split the row into equal thirds.
        Row(Modifier.fillMaxWidth()) {
            MetricCell("Доходы", "${budget.income}", MaterialTheme.colorScheme.tertiary, Modifier.weight(1f))
            MetricCell("Расходы", "${budget.expense}", MaterialTheme.colorScheme.error, Modifier.weight(1f))
            MetricCell("Баланс", "${budget.balance}", MaterialTheme.colorScheme.onSurface, Modifier.weight(1f))
        }
        if (limitOverruns.isNotEmpty()) {
            Text(
                "Превышены лимиты: ${limitOverruns.size}",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * The label is limited to one line and the value to two centered lines. Longer text is ellipsized,
 * not wrapped further.
 */
@Composable
private fun MetricCell(
    label: String,
    value: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            value,
            color = color,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

@Composable
private fun TodayEventsSection(events: List<DashboardCalendarEventDTO>) {
    sectionCard(
        title = "Сегодня в календаре",
        icon = Icons.Outlined.Event
    ) {
        events.forEach { event ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    event.title,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
                // startsAt is shown as the raw string it arrives as. An event without it shows
                // only its title.
                event.startsAt?.let {
                    Text(
                        it,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}

/**
 * Overdue tasks come first and are drawn in the error color, followed by today's tasks. Only the
 * task whose id equals togglingTaskId gets a disabled checkbox. A task present in both lists is
 * drawn twice.
 */
@Composable
private fun TodayTasksSection(
    overdue: List<Task>,
    today: List<Task>,
    togglingTaskId: String?,
    onToggleTask: (Task) -> Unit,
    onOpenTask: (Task) -> Unit
) {
    sectionCard(
        title = "Дела на сегодня",
        icon = Icons.Outlined.CheckCircle
    ) {
        overdue.forEach { task ->
            TaskRow(
                task = task,
                overdue = true,
                toggling = task.id == togglingTaskId,
                onToggle = { onToggleTask(task) },
                onClick = { onOpenTask(task) }
            )
        }
        today.forEach { task ->
            TaskRow(
                task = task,
                overdue = false,
                toggling = task.id == togglingTaskId,
                onToggle = { onToggleTask(task) },
                onClick = { onOpenTask(task) }
            )
        }
    }
}

/**
 * Each row shows the list title and its itemCount as a plain number.
 */
@Composable
private fun ListsSection(lists: List<DashboardList>) {
    sectionCard(
        title = "Списки",
        icon = Icons.Outlined.ShoppingBasket
    ) {
        lists.forEach { list ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    list.title,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    "${list.itemCount}",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

/**
 * Takes plain strings. menuCard reduces each meal to its dish before calling this.
 */
@Composable
private fun MenuSection(mealPlanItems: List<String>) {
    sectionCard(
        title = "Меню на сегодня",
        icon = Icons.Outlined.Restaurant
    ) {
        mealPlanItems.forEach { name ->
            Text(
                name,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun GoalsSection(goals: List<DashboardGoalDTO>) {
    sectionCard(
        title = "Цели",
        icon = Icons.Outlined.Star
    ) {
        goals.forEach { goal ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    goal.name,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
                // A null progress shows as 0%. toInt drops any fractional part instead of
                // rounding, so 66.9 shows as 66%.
                Text(
                    "${(goal.progressPct ?: 0).toInt()}%",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

/**
 * A member without a user shows a blank name. A member without a role shows no role label.
 */
@Composable
private fun FamilyMembersSection(members: List<FamilyMember>) {
    sectionCard(
        title = "Семья",
        icon = Icons.Outlined.Group
    ) {
        members.forEach { member ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    member.user?.name.orEmpty(),
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
                member.role?.let {
                    Text(
                        it.name,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}

/**
 * A tinted card with an invite button and a "later" button. The card itself holds no state, and
 * both buttons only call the given callbacks.
 */
@Composable
private fun SendInviteCard(
    onInvite: () -> Unit,
    onDismiss: () -> Unit
) {
    Card(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f),
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text("Семья ждёт вас", style = MaterialTheme.typography.titleMedium)
            Text(
                "Пригласите участников для совместного планирования",
                style = MaterialTheme.typography.bodySmall
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = onInvite,
                    shape = RoundedCornerShape(24.dp)
                ) { Text("Как пригласить") }
                TextButton(onClick = onDismiss) { Text("Позже") }
            }
        }
    }
}

/**
 * The when is used as an expression, so it must cover every TaskPriority value. A new priority
 * constant will not compile until it gets a branch here.
 */
@Composable
private fun PriorityChip(priority: TaskPriority) {
    val (label, color) = when (priority) {
        TaskPriority.LOW -> "Низкий" to MaterialTheme.colorScheme.tertiary
        TaskPriority.NORMAL -> "Обычный" to MaterialTheme.colorScheme.onSurfaceVariant
        TaskPriority.HIGH -> "Высокий" to MaterialTheme.colorScheme.error
    }
    // The background uses the label color at 12% alpha, so each chip is a faint tint of its own
    // text color.
    Text(
        label,
        modifier = Modifier
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = color,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.labelMedium
    )
}

/**
 * Draws an icon-and-title header followed by content inside a Column with 12dp spacing, so
 * everything the content emits stacks vertically below the header.
 */
@Composable
private fun sectionCard(
    title: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The shared card receives the caller's modifier. The inner padding and spacing stay fixed.
    KlubochekCard(modifier) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(8.dp))
                Text(
                    title,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                )
            }
            content()
        }
    }
}

/**
 * Tapping the row opens the task, while the checkbox toggles it. The new checked value passed by
 * the checkbox is ignored, and onToggle is always called.
 */
@Composable
private fun TaskRow(
    task: Task,
    overdue: Boolean,
    toggling: Boolean,
    onToggle: () -> Unit,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the assignee's emoji, or a middle dot when there is no assignee or no emoji.
        Text(
            text = task.assignee?.emoji ?: "·",
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            Text(
                task.title,
                color = if (overdue) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge
            )
            // Overdue tasks format their due date with formatOverdue, others with
            // formatInstantReadable. A task without dueAt shows only its title.
            task.dueAt?.let { due ->
                val dateStr = if (overdue) DateFormats.formatOverdue(due) else DateFormats.formatInstantReadable(due)
                Text(
                    dateStr,
                    color = if (overdue) MaterialTheme.colorScheme.error
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        PriorityChip(task.priority)
        Spacer(Modifier.width(8.dp))
        // The checkbox is disabled while this task is toggling and once it is DONE, so a finished
        // task cannot be unchecked from this row.
        Checkbox(
            checked = task.status == TaskStatus.DONE,
            onCheckedChange = { onToggle() },
            enabled = !toggling && task.status != TaskStatus.DONE
        )
    }
}

/*
 * The cards by the names DashboardSectionItem calls: each draws a card of the screen's own style
 * around the first commit's card content (AttentionCardContent, BudgetMetricsContent,
 * GoalsCardContent, ListsCardContent, InviteCardContent) or the section above that draws it.
 */

@Composable
internal fun attentionCard(overdue: List<Any?>, events: List<Any?>, payments: List<Any?>) {
    // Uses the same error-container styling as AttentionSection. Because of type erasure, the
    // unchecked casts below do not check element types; a wrong element type only fails later,
    // when that element is read.
    Card(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.onErrorContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // AttentionCardContent is built from the cast lists, with payments copied into an
        // ArrayList, and its Content is then called with that object as the receiver.
        @Suppress("UNCHECKED_CAST")
        with(AttentionCardContent(overdue as List<Task>, events as List<DashboardCalendarEventDTO>, ArrayList(payments as List<DashboardAssetPayment>))) { Content() }
    }
}

/**
 * Uses the same header as BudgetMetricsSection. Note that BudgetMetricsContent takes the overruns
 * first and the budget second.
 */
@Composable
internal fun budgetMetricsCard(budget: DashboardBudget, limitOverruns: List<Any?>) {
    sectionCard(title = "Финансы", icon = Icons.Outlined.Savings) { BudgetMetricsContent(limitOverruns, budget) }
}

/**
 * Exposes the private MetricCell to the rest of the module without changing any argument.
 */
@Composable
internal fun metricCell(label: String, value: String, color: Color, modifier: Modifier = Modifier) =
    MetricCell(label, value, color, modifier)

/**
 * The callbacks arrive as open then toggle but are passed on as toggle then open, which matches
 * the parameter order of TodayTasksSection.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun todayTasksCard(overdue: List<Any?>, today: List<Any?>, togglingTaskId: String, onOpenTask: (Any?) -> Unit, onToggleTask: (Any?) -> Unit) =
    TodayTasksSection(overdue as List<Task>, today as List<Task>, togglingTaskId, onToggleTask, onOpenTask)

/**
 * Casts the list and forwards it to TodayEventsSection.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun todayEventsCard(events: List<Any?>) = TodayEventsSection(events as List<DashboardCalendarEventDTO>)

/**
 * Draws the same header as ListsSection but fills it through ListsCardContent.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun listsCard(lists: List<Any?>) {
    sectionCard(title = "Списки", icon = Icons.Outlined.ShoppingBasket) { ListsCardContent(lists as List<DashboardList>) }
}

/**
 * Each meal is reduced to its dish before reaching MenuSection.
 */
@Composable
internal fun menuCard(menu: List<DashboardMeal>) = MenuSection(menu.map { it.dish })

/**
 * GoalsCardContent(goals) returns a value that is then invoked inside the section card.
 */
@Composable
internal fun goalsCard(goals: List<DashboardGoalDTO>) {
    sectionCard(title = "Цели", icon = Icons.Outlined.Star) { GoalsCardContent(goals)() }
}

/**
 * Forwards the members to FamilyMembersSection unchanged.
 */
@Composable
internal fun membersCard(members: List<FamilyMember>) = FamilyMembersSection(members)

/**
 * Shares SendInviteCard's styling. InviteCardContent returns a value that is invoked with the
 * card's ColumnScope as its argument.
 */
@Composable
internal fun InviteCard(onInviteClick: () -> Unit, onDismiss: () -> Unit) {
    Card(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f),
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        InviteCardContent(onInviteClick, onDismiss)(this)
    }
}
