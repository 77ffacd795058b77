/*
 * Implements one composable slot body shared by several screens. It picks what to draw by
 * caseIndex and reads its inputs from three untyped fields whose meaning changes per case. The
 * secondary constructors only reorder arguments into those fields, so callers must pair each
 * caseIndex with values of the matching types, or a cast can fail during composition. Click
 * handlers are action objects wrapped in remember, so they survive recomposition.
 */
package app.ui.scaffold

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.di.MainViewModel
import app.di.ThemeState
import app.model2.TaskStatus
import app.search.SearchState
import app.search.SearchViewModel
import app.search.searchBody
import app.theme.ThemeMode
import app.ui.actions.TaskStatusAction
import app.ui.budget.BudgetComposables
import app.ui.budget.ChoiceSelectAction
import app.ui.budget.DismissAndInvokeAction
import app.ui.budget.RecurrenceChip
import app.ui.budget.SetStateAction
import app.calendar.ui.ComposeLambdaHolder
import app.calendar.ui.ShareClickAction
import app.ui.tasks.TasksViewModel
import ru.drabetra.klubochek.data.models.Task
import java.time.LocalDate

/**
 * Общая composable-лямбда для слотов нескольких экранов.
 *
 * [caseIndex] выбирает, какое содержимое рисуется; [state], [capturedValue]
 * и [capturedAction] хранят захваченные значения, тип которых зависит от случая.
 */
@Suppress("UNCHECKED_CAST")
class SlotContentLambda(
    private val capturedValue: Any?,
    private val capturedAction: Any?,
    private val state: Any?,
    private val caseIndex: Int,
) : @Composable (Any) -> Unit {

    /**
     * Builds the limit-card menu case: menuExpanded goes to capturedValue, secondState to
     * capturedAction and onDismiss to state, with caseIndex fixed to 1.
     */
    constructor(
        onDismiss: () -> Unit,
        menuExpanded: MutableState<Boolean>,
        secondState: MutableState<Boolean>,
    ) : this(menuExpanded, secondState, onDismiss, 1)

    /**
     * Swaps the first two arguments, so text becomes capturedAction, which is read as a String in
     * cases 0, 2 and 3.
     */
    constructor(text: String?, capturedValue: Any?, state: Any?, caseIndex: Int) :
        this(capturedValue, text, state, caseIndex)

    @Composable
    override fun invoke(scope: Any) {
        // Values 0 to 5 have their own branches, and every other value, negative ones included,
        // falls to the task-status menu.
        when (caseIndex) {
            // Действия верхней панели: дополнительное содержимое и необязательная кнопка-иконка
            0 -> {
                (capturedValue as @Composable () -> Unit)()
                // A null label skips the icon button, and state is then never read, so state needs
                // to be a () -> Unit only when a label is given.
                val actionLabel = capturedAction as String?
                if (actionLabel != null) {
                    val onAction = state as () -> Unit
                    // remember keyed on onAction rebuilds the click action only when the callback
                    // instance changes.
                    IconButton(
                        onClick = remember(onAction) { ScaffoldClickAction(0, onAction) },
                        content = ActionIconLambda(actionLabel),
                    )
                }
            }
            // Меню карточки лимита
            1 -> {
                val onDismiss = state as () -> Unit
                val menuExpanded = capturedValue as MutableState<Boolean>
                DropdownMenuItem(
                    text = BudgetComposables.firstItemText,
                    onClick = remember(onDismiss) { DismissAndInvokeAction(onDismiss, menuExpanded, 2) },
                    leadingIcon = BudgetComposables.firstItemIcon,
                )
                DropdownMenuItem(
                    text = BudgetComposables.secondItemText,
                    onClick = remember {
                        // This remember has no keys, so the SetStateAction built on first
                        // composition keeps the two state holders it captured then.
                        SetStateAction(menuExpanded, capturedAction as MutableState<Boolean>, 1)
                    },
                    leadingIcon = BudgetComposables.secondItemIcon,
                )
            }
            // Выбор повторения операции
            2 -> {
                // Each chip's selected flag compares this code: null selects only Однократно,
                // "WEEKLY" selects only Еженедельно, and a code outside the listed ones selects no
                // chip.
                val recurrence = capturedAction as String?
                val onSelect = capturedValue as (String?, LocalDate?) -> Unit
                // currentDate is a remember key for the three repeating chips, so a new date
                // rebuilds their actions, while the one-time chip is keyed on onSelect alone.
                val currentDate = state as LocalDate
                RecurrenceChip("Однократно", recurrence == null, remember(onSelect) { I0.s_2(onSelect, 2) })
                // The three repeating choices share ChoiceSelectAction and differ only in the
                // trailing index 0, 1 or 2.
                RecurrenceChip(
                    "Еженедельно",
                    recurrence == "WEEKLY",
                    remember(onSelect, currentDate) { ChoiceSelectAction(onSelect, currentDate, 0) },
                )
                RecurrenceChip(
                    "Ежемесячно",
                    recurrence == "MONTHLY",
                    remember(onSelect, currentDate) { ChoiceSelectAction(onSelect, currentDate, 1) },
                )
                RecurrenceChip(
                    "Ежегодно",
                    recurrence == "YEARLY",
                    remember(onSelect, currentDate) { ChoiceSelectAction(onSelect, currentDate, 2) },
                )
            }
            // Кнопки диалога календарной ленты
            3 -> {
                // Both share inputs are remember keys, so a new feed URL or context yields a fresh
                // share action.
                val feedUrl = capturedAction as String
                val context = capturedValue as Context
                TextButton(
                    onClick = remember(feedUrl, context) { ShareClickAction(context, feedUrl, 1) },
                    content = ComposeLambdaHolder.actionButtonText,
                )
                // The dismiss button uses state directly as its click handler, without remember.
                TextButton(onClick = state as () -> Unit, content = ComposeLambdaHolder.dismissButtonText)
            }
            // Содержимое экрана поиска
            4 -> {
                // In this case the argument is cast to a Modifier and applied to the outer Box,
                // rather than used as a scope.
                Box(modifier = scope as Modifier, contentAlignment = Alignment.TopStart) {
                    // Reading the State value during composition makes this content recompose
                    // whenever the search state changes.
                    searchBody(
                        (state as State<SearchState>).value,
                        capturedValue as SearchViewModel,
                        capturedAction as X.I,
                    )
                }
            }
            // Переключатель темы
            5 -> {
                val rowScope = scope as SingleChoiceSegmentedButtonRowScope
                val tabs = capturedValue as List<Pair<ThemeMode, String>>
                val selectedTab = state as State<ThemeState>
                val viewModel = capturedAction as MainViewModel
                // Shape comes from position and tab count: with three tabs, index 0 gets the
                // leading shape, 2 the trailing and 1 the middle. A tab is selected when its mode
                // equals the current themeMode, and a click passes that mode to setThemeMode.
                tabs.forEachIndexed { index, (tabMode, title) ->
                    rowScope.SegmentedButton(
                        selected = selectedTab.value.themeMode == tabMode,
                        onClick = { viewModel.setThemeMode(tabMode) },
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = tabs.size),
                        icon = { },
                    ) { Text(text = title, style = MaterialTheme.typography.labelMedium) }
                }
            }
            // Меню смены статуса задачи
            else -> {
                val viewModel = capturedValue as TasksViewModel
                val tappedTask = capturedAction as Task
                val menuExpanded = state as MutableState<Boolean>
                // Draws one item per TaskStatus constant, in declaration order. Each action is
                // remembered per view model, task and status, so no two items share an action
                // object.
                TaskStatus.values().forEach { statusOption ->
                    DropdownMenuItem(
                        text = { Text(statusOption.title) },
                        onClick = remember(viewModel, tappedTask, statusOption) {
                            TaskStatusAction(viewModel, tappedTask, statusOption, menuExpanded, 7)
                        },
                    )
                }
            }
        }
    }
}
