package menu

// The meal menu screen (route «menu»), missing in the first commit, with the composables the menu's
// pieces call by name (facade MenuScreenKt): the week's navigation, today's meals, the week grid and
// its overview dialog, the copy-week confirmation, the templates and the dialog that applies one, and
// the guest share links of the week and of today. Labels and bodies the tree holds are used as they are.

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import android.widget.Toast
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.functions.ThreeArgFunction
import app.model2.MealType
import app.ui.scaffold.ErrorMessage
import app.ui.scaffold.LoadingIndicator
import app.ui.scaffold.klubochekScaffold
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Meal
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.repo.MenuTemplate

/** Width of the day column of the week grid. */
val weekDayWidth: Dp = 44.dp

/** "3 мар", the overview's dates. */
val shortDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM", Locale("ru"))

/** Draws a composable body the tree keeps as a Java class called with (Composer, changed). */
@Composable
internal fun DrawMenuBody(body: Any) {
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
}

/** Background of an empty, plannable slot on today's card. */
val EmptyMealSurfaceColor = Color(0x1A7E8A97)

@Composable
fun MenuScreen(me: MeResponse, navigator: NavHostController) {
    val vm = hiltViewModel<MealPlanViewModel>()
    val uiState = vm.weekStateHolder.collectAsState()
    val busy = vm.busy.collectAsState()
    val editState by vm.editStateHolder.collectAsState()
    val dialog by vm.dialog.collectAsState()
    val showConfirm by vm.showConfirmDialog.collectAsState()
    val templatesOpen = remember { mutableStateOf(false) }
    val message by vm.errorHolder.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(message) {
        message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show(); vm.errorHolder.value = null }
    }
    val week = (uiState.value as? SuccessResult<MenuData>)?.data

    klubochekScaffold(
        title = "Меню",
        navController = navigator,
        actions = {
            IconButton(onClick = MenuActionHandler(vm, 7), enabled = week?.canEdit ?: false) { DrawMenuBody(CopyWeekIconComposable.INSTANCE) }
            IconButton(onClick = RefreshHandler(vm, templatesOpen, 1)) { DrawMenuBody(TemplateIconComposable.INSTANCE) }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            WeekBar(vm, week)
            if (busy.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            when (val state = uiState.value) {
                is LoadingState -> LoadingIndicator(Modifier.fillMaxSize())
                is ErrorResult -> ErrorMessage(state.message, MenuActionHandler(vm, 8), Modifier.fillMaxSize())
                is SuccessResult -> TodayMenuContent(
                    state.data, busy.value, Modifier.fillMaxSize(), { vm.dialog.value = WeekOverviewDialogOpen },
                    DateSelectHandler(vm, 1), MealUpdateHandler(vm, 3), MenuActionHandler(vm, 9),
                )
            }
        }
    }

    if (showConfirm) {
        AlertDialog(
            onDismissRequest = MenuActionHandler(vm, 2),
            title = { DrawMenuBody(CopyLastWeekLambda.INSTANCE) },
            text = { DrawMenuBody(MenuLabelLambda.menuHistoryText) },
            confirmButton = { TextButton(onClick = MenuActionHandler(vm, 10)) { CopyButtonLabel.instance(this) } },
            dismissButton = { TextButton(onClick = MenuActionHandler(vm, 11)) { CancelButtonLabel() } },
        )
    }
    when (val state = editState) {
        is CreateMealState -> MealEditDialog(
            false, state.date, state.mealType, state.form, week?.chefs ?: emptyList(), state.error,
            onSave = MealUpdateHandler(vm, 0), onDelete = null, onDismiss = MenuDismiss(vm),
        )
        is EditMealState -> MealEditDialog(
            true, state.date, state.mealType, state.form, week?.chefs ?: emptyList(), state.error,
            onSave = MealUpdateHandler(vm, 2), onDelete = { vm.viewModelScope.launch(block = DeleteMealAction(vm, state.meal.id)) },
            onDismiss = MenuDismiss(vm),
        )
        ClosedMealState -> Unit
    }
    if (templatesOpen.value) {
        val templates by vm.productsHolder.collectAsState()
        val loading by vm.dialogOpenHolder.collectAsState()
        MenuTemplatesDialog(templates, loading, { templatesOpen.value = false }) { template ->
            templatesOpen.value = false
            vm.dialog.value = ApplyTemplateDialog(template as MenuTemplate)
        }
    }
    val current = dialog
    if (current is ApplyTemplateDialog && week != null) {
        val onApply = object : ThreeArgFunction {
            override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any {
                vm.dialog.value = NoDialog
                vm.viewModelScope.launch { addDish(vm, current.template.id, obj as LocalDate, obj2 as MealType, obj3 as Boolean) }
                return Unit
            }
        }
        menuTemplateItem(current.template, week.days, onApply, MenuActionHandler(vm, 1))
    }
    if (current is WeekOverviewDialogOpen && week != null) {
        WeekOverviewDialog(
            week, busy.value, MenuActionHandler(vm, 0), MenuActionHandler(vm, 3), MenuActionHandler(vm, 4),
            MenuActionHandler(vm, 3), MenuActionHandler(vm, 4), MenuActionHandler(vm, 1),
            DateSelectHandler(vm, 0), MealUpdateHandler(vm, 1),
        )
    }
}

/** Closes the meal dialog. */
private class MenuDismiss(val viewModel: MealPlanViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.editStateHolder.value = ClosedMealState
    }
}

/** Previous week, the shown week's number and dates, back to this week, next week. */
@Composable
private fun WeekBar(vm: MealPlanViewModel, week: MenuData?) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = MenuActionHandler(vm, 3)) { DrawMenuBody(PrevWeekIconComposable.INSTANCE) }
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            if (week != null) {
                Text("Неделя ${week.weekStart.get(WeekFields.ISO.weekOfWeekBasedYear())}", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                Text(
                    week.weekStart.format(shortDateFormatter) + " – " + week.weekStart.plusDays(6).format(shortDateFormatter),
                    style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        TextButton(onClick = MenuActionHandler(vm, 5)) { TodayButtonLabel.INSTANCE(this) }
        IconButton(onClick = MenuActionHandler(vm, 4)) { DrawMenuBody(NextWeekIconComposable.INSTANCE) }
    }
}

/**
 * The loaded week: the week overview button, today's card (when today falls in the week) with its
 * share button, and the week grid. A tap on an empty slot plans a meal there, a tap on a meal opens it.
 */
@Composable
fun TodayMenuContent(
    week: MenuData,
    busy: Boolean,
    modifier: Modifier,
    onOpenOverview: () -> Unit,
    onSlotClick: (Any?, Any?) -> Unit,
    onMealClick: (Any?) -> Unit,
    onShareToday: () -> Unit,
) {
    val today = week.days.firstOrNull { it.date == LocalDate.now() }
    Column(modifier.padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = onOpenOverview, modifier = Modifier.fillMaxWidth()) { WeekOverviewButtonLabel() }
        if (today != null) {
            Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)) {
                Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Сегодня", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                        IconButton(onClick = onShareToday) { DrawMenuBody(ShareIconLambda.INSTANCE) }
                    }
                    for (type in mealTypes) {
                        TodayMealCardContent(
                            today.meals[type] ?: emptyList(), week.canEdit, { onSlotClick(today.date, type) }, type, onMealClick,
                        )()
                    }
                }
            }
        }
        BoxWithConstraints(Modifier.fillMaxWidth().weight(1f).heightIn(min = 360.dp)) {
            WeekOverviewContent(busy, week, onSlotClick) { onMealClick(it) }(this)
        }
    }
}

/** One meal of today's card: the chef's emoji, the dish and its note. */
@Composable
fun TodayMealRow(meal: Meal, notPlanned: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = 40.dp).clickable(enabled = notPlanned, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(meal.chef?.avatarEmoji ?: "🍳", style = MaterialTheme.typography.titleMedium)
        Column(Modifier.weight(1f)) {
            Text(meal.dish, style = MaterialTheme.typography.bodyLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
            meal.note?.takeIf { it.isNotBlank() }?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** A row of the week grid: the day, then one cell per meal type; an editor taps an empty cell to plan a meal. */
@Composable
fun WeekDayRow(day: DayMenu, isEditable: Boolean, rowHeight: Dp, cellContent: (Any?, Any?) -> Unit, onMealClick: (Meal) -> Unit) {
    val isToday = day.date == LocalDate.now()
    Row(Modifier.fillMaxWidth().heightIn(min = rowHeight), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.widthIn(min = weekDayWidth)) { WeekDayColumn(day, false, isToday)() }
        for (type in mealTypes) {
            val meals = day.meals[type] ?: emptyList()
            Box(Modifier.weight(1f).padding(2.dp)) {
                if (meals.isNotEmpty()) {
                    WeekMealCell(meals, isEditable, false, 8.dp, { cellContent(day.date, type) }, onMealClick, Modifier.fillMaxWidth())
                } else {
                    Surface(
                        Modifier.fillMaxWidth().heightIn(min = 48.dp).clickable(enabled = isEditable) { cellContent(day.date, type) },
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                    ) { WeekMealMarker(false)() }
                }
            }
        }
    }
}

/** A filled cell of the week grid: its first meal (tap opens it) and how many more the slot holds. */
@Composable
fun WeekMealCell(
    items: List<Meal>,
    expanded: Boolean,
    loading: Boolean,
    spacing: Dp,
    onItemClick: () -> Unit,
    itemContent: (Meal) -> Unit,
    modifier: Modifier,
) {
    Surface(modifier, shape = RoundedCornerShape(spacing), color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = if (loading) 0.4f else 1f)) {
        WeekMealCellContent(items, expanded, itemContent)()
    }
}

/** How many of the week's slots have a meal, out of 28. */
@Composable
fun WeekFillIndicator(modifier: Modifier, count: Int) {
    val total = 7 * mealTypes.size
    Column(modifier.width(28.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("$count", style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold)
        Box(Modifier.width(6.dp).weight(1f).padding(vertical = 2.dp)) {
            Surface(Modifier.fillMaxSize(), shape = RoundedCornerShape(3.dp), color = MaterialTheme.colorScheme.surfaceVariant) {}
            Surface(Modifier.fillMaxWidth().fillMaxSize(count.toFloat() / total), shape = RoundedCornerShape(3.dp), color = MaterialTheme.colorScheme.primary) {}
        }
        Text("$total", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The grid body the overview lays out: [WeekOverviewContent]. */
@Suppress("UNCHECKED_CAST")
fun WeekOverviewBody(isCompact: Boolean, weekState: MenuData, dayContent: Function2<*, *, *>, weekDaysContent: Function1<*, *>) =
    WeekOverviewContent(isCompact, weekState, dayContent as (Any?, Any?) -> Unit, weekDaysContent as (Meal) -> Unit)

/** The week overview, full screen: the grid with the week's navigation and close. */
@Composable
fun WeekOverviewDialog(
    data: MenuData,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onPreviousWeek: () -> Unit,
    onNextWeek: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onCancel: () -> Unit,
    onSlotClick: (Any?, Any?) -> Unit,
    onMealClick: (Any?) -> Unit,
) {
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)) {
        Surface(Modifier.fillMaxSize()) {
            WeekOverviewDialogBody(
                onDismiss = onDismiss, onPreviousWeek = onPreviousWeek, onNextWeek = onNextWeek, week = data, loading = false,
                topBar = { WeekOverviewContent2(onDismiss, onPreviousWeek, onNextWeek, data, isVisible, onSlotClick, onMealClick, onCancel, onPrevious, onNext)() },
                onDaySelected = {}, onRetry = {}, onClose = onDismiss, onOpenCalendar = onCancel,
            )
        }
    }
}

/** The overview's body: a spinner while its week loads, else the overview itself. */
@Composable
fun BoxWithConstraintsScope.LoadMonthDetails(
    onDismiss: () -> Unit,
    onPreviousWeek: () -> Unit,
    onNextWeek: () -> Unit,
    week: WeekData?,
    loading: Boolean,
    topBar: @Composable () -> Unit,
    onDaySelected: (LocalDate) -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    onOpenCalendar: () -> Unit,
) {
    if (week == null || loading) LoadingIndicator(Modifier.fillMaxSize()) else topBar()
}

/** «Шаблонные блюда»: the family's templates; a tap picks one to apply. */
@Composable
fun MenuTemplatesDialog(templates: List<MenuTemplate>, loading: Boolean, onDismiss: () -> Unit, onPick: (Any?) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { DrawMenuBody(TemplateTextComposable.INSTANCE) },
        text = { MenuTemplatesContent(loading, templates) { onPick(it) } },
        confirmButton = { TextButton(onClick = onDismiss, content = CloseButtonLabel) },
    )
}

/** Applies [template]: the day and meal type to plan it on and whether its products go to the shopping list. */
@Composable
fun menuTemplateItem(template: MenuTemplate, days: ArrayList<DayMenu>, onApply: ThreeArgFunction, onDismiss: () -> Unit) {
    val today = LocalDate.now()
    val date = remember { mutableStateOf(days.firstOrNull { it.date == today }?.date ?: days.first().date) }
    val type = remember { mutableStateOf(MealType.DINNER) }
    val addToList = remember { mutableStateOf(template.items.isNotEmpty()) }
    val submit = FormSubmitAction(onApply, date, type, addToList, 0)
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { TemplateApplyDialogContent(template, days, date, type, addToList) },
        confirmButton = { TextButton(onClick = { submit.invoke() }) { DrawMenuBody(ApplyTemplateTextComposable.INSTANCE) } },
        dismissButton = { TextButton(onClick = onDismiss) { CancelButtonLabel2.instance(this) } },
    )
}

/** The delete confirmation's text: the dish that goes. */
@Composable
fun DeleteDishText(form: MealForm) {
    Text(form.dish)
}

/** The shopping-list switch of the meal dialog. */
@Composable
fun AddPurchasesToggleContent(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Добавить в список покупок", Modifier.weight(1f), maxLines = 2, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.width(8.dp))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
