package app.di

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.LoginViewModel
import app.calendar.ui.CalendarComposableSingletons
import app.calendar.ui.CalendarViewModel
import app.calendar.ui.CalendarViewModelAction
import app.listdetail.ListDetailViewModel
import app.listdetail.ListsComposableSingletons
import app.format.MoneyFormat
import app.model2.AssetOwnership
import app.model2.DebtDirection
import app.model2.MealType
import app.model2.TaskRecurrence
import app.model2.TaskStatus
import app.ui.budget.DebtForm
import app.ui.tasks.recurrenceLabel
import app.theme.AppTheme
import menu.DayMenu
import menu.shortDateFormatter
import ui.settings.SettingsActionLambda
import ui.settings.SettingsLambdas
import ui.settings.SettingsViewModel2
import ui.settings.channelLabel
import ru.drabetra.klubochek.MainActivity
import app.di.MainActivityComposables as MainComposableSingletons
import ru.drabetra.klubochek.data.models.BudgetLimit
import ru.drabetra.klubochek.data.models.Debt
import ru.drabetra.klubochek.data.models.DigestChannel
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.ShoppingList
import ru.drabetra.klubochek.data.models.TaskTemplate
import ru.drabetra.klubochek.data.models.Transaction

/**
 * Renders one of several composables chosen by kind. The capture's type must match what that kind
 * casts to, or the cast throws ClassCastException at composition. Kinds 1 and 9 are the only ones
 * with a null-tolerant branch.
 */
class ComposeLambda(val capture: Any?, val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // kind 0: MainActivity content: intent handling effect and themed main screen
            0 -> {
                val activity = capture as MainActivity
                val viewModel = hiltViewModel<LoginViewModel>()

                // Theme collection pauses while the lifecycle is below STARTED. It resumes with
                // the latest value, so the theme can lag while the screen is in the background.
                val theme by (hiltViewModel<MainViewModel>().themeFlow).collectAsStateWithLifecycle()

                val intentState = activity.intentState
                // Keyed on the current intent value. A new value cancels the running handler and
                // starts another. Re-emitting an equal value does not rerun it.
                LaunchedEffect(intentState.value) {
                    handleIntentLogic(intentState, viewModel)
                }

                // The theme fields feed the whole main screen, so any change in them recomposes
                // from here down.
                AppTheme(
                    accent = theme.accent,
                    themeMode = theme.themeMode,
                    density = theme.density,
                    content = { MainComposableSingletons.mainScreenLambda(androidx.compose.runtime.currentComposer, 0) }
                )
            }
            // kind 1: optional content slot of KlubochekScaffold
            1 -> {
                // A null content slot renders nothing rather than failing.
                val content = capture as (@Composable () -> Unit)?
                content?.invoke()
            }
            // kind 2: Text("Плата, ₽/мес" | "Доход, ₽/мес") (capture is AssetOwnership)
            2 -> {
                val ownership = capture as AssetOwnership
                // Only RENTED_IN shows the payment label. Every other ownership falls through to
                // the income label.
                Text(
                    if (ownership == AssetOwnership.RENTED_IN) "Плата, ₽/мес"
                    else "Доход, ₽/мес",
                    maxLines = 1
                )
            }
            // kind 3: Text("Кто должен" | "Кому должны") (capture is DebtForm)
            3 -> {
                val debt = capture as DebtForm
                Text(
                    if (debt.direction == DebtDirection.OWED_TO_US)
                        "Кто должен"
                    else
                        "Кому должны",
                    maxLines = 1
                )
            }
            // kind 4: debt deletion warning (capture is Debt)
            4 -> {
                val debt = capture as Debt
                Text(
                    "Долг «${debt.debtorName}» на ${MoneyFormat.formatRubles(debt.amountRub)} и вся история платежей будут удалены. Действие нельзя отменить."
                )
            }
            // kind 5: budget limit removal warning (capture is BudgetLimit)
            5 -> {
                val limit = capture as BudgetLimit
                Text("Месячный лимит категории «${limit.category}» будет снят. Записи бюджета не изменятся.")
            }
            // kind 6: recurring transaction deletion warning (capture is Transaction)
            6 -> {
                val transaction = capture as Transaction
                Text(
                    "Исчезнут все вхождения повтора «${transaction.category}» — прошлые и будущие. Восстановить будет нельзя."
                )
            }
            // kind 7: calendar FAB (capture is CalendarViewModel)
            7 -> {
                val viewModel = capture as CalendarViewModel
                FloatingActionButton(
                    onClick = remember(viewModel) { CalendarViewModelAction(viewModel, 8) },
                    content = CalendarComposableSingletons.fabContent
                )
            }
            // kind 8: Text("Категория «..» исчезнет у всей семьи. Сначала перенесите её события.") (capture is EventCategoryDto)
            8 -> {
                val category = capture as EventCategoryDto
                Text(
                    "Категория «${category.emoji} ${category.title}» исчезнет у всей семьи. Сначала перенесите её события."
                )
            }
            // kind 9: if value != null Text("из ${MoneyFormat.formatDecimal(it)}") (capture is Investment)
            9 -> {
                val investment = capture as Investment
                val quantity = investment.quantity
                // With no quantity, nothing is emitted at all, not even an empty Text.
                if (quantity != null) {
                    Text("из ${MoneyFormat.formatDecimal(quantity.toDouble())}", maxLines = 1)
                }
            }
            // kind 10: SnackbarHost(hostState) (capture is SnackbarHostState)
            10 -> {
                val hostState = capture as SnackbarHostState
                SnackbarHost(hostState = hostState)
            }
            // kind 11: lists FAB opening the create dialog
            11 -> {
                val viewModel = capture as ListDetailViewModel
                FloatingActionButton(
                    onClick = viewModel::openCreateDialog,
                    content = ListsComposableSingletons.fabContent
                )
            }
            // kind 12: Text("Список «$title» будет удалён вместе со всеми пунктами. Действие нельзя отменить.") (capture is ShoppingList)
            12 -> {
                val list = capture as ShoppingList
                Text(
                    "Список «${list.title}» будет удалён вместе со всеми пунктами. Действие нельзя отменить."
                )
            }
            // kind 13: Text(day.date.format(shortDateFormatter)) (capture is DayMenu)
            13 -> {
                val day = capture as DayMenu
                // softWrap off plus a single line keeps the date from breaking inside narrow day
                // cells.
                Text(day.date.format(shortDateFormatter), softWrap = false, maxLines = 1)
            }
            // kind 14: Text(type.label()) (capture is MealType)
            14 -> {
                val type = capture as MealType
                Text(type.label(), softWrap = false, maxLines = 1)
            }
            // kind 15: TextButton in the about tab (capture is SettingsViewModel2)
            15 -> {
                val viewModel = capture as SettingsViewModel2
                // Same stable-callback pattern as the calendar button. It is rebuilt only for a
                // different view model.
                TextButton(
                    onClick = remember(viewModel) { SettingsActionLambda(viewModel, 6) as () -> Unit },
                    content = SettingsLambdas.textButtonContent
                )
            }
            // kind 16: Text("$name потеряет доступ к семье: общие задачи, календарь, бюджет и другие модули станут недоступны.") (capture is FamilyMember)
            16 -> {
                val member = capture as FamilyMember
                val name = member.displayNameOrDefault
                Text("$name потеряет доступ к семье: общие задачи, календарь, бюджет и другие модули станут недоступны.")
            }
            // kind 17: channel label, marked when not connected (capture is DigestChannel)
            17 -> {
                val channel = capture as DigestChannel
                // Available channels get an empty suffix, so the label is shown unchanged.
                val suffix = if (channel.available) "" else " — не подключён"
                Text(channelLabel(channel.type, channel.name) + suffix)
            }
            // kind 18: Text(when status -> label) (capture is TaskStatus)
            18 -> {
                val status = capture as TaskStatus
                // The when is used as a value, so it must cover every TaskStatus. A new status
                // will not compile until it gets a label here.
                val label = when (status) {
                    TaskStatus.TODO -> "Ожидают"
                    TaskStatus.IN_PROGRESS -> "В работе"
                    TaskStatus.DONE -> "Готово"
                }
                Text(label)
            }
            // kind 19: Text(recurrenceLabel(value)) (capture is TaskRecurrence)
            19 -> {
                val recurrence = capture as TaskRecurrence
                Text(recurrenceLabel(recurrence))
            }
            // other kinds: template deletion warning (capture is TaskTemplate)
            else -> {
                // Every kind outside 0..19 lands here and must carry a TaskTemplate.
                val template = capture as TaskTemplate
                Text("Шаблон «${template.templateTitle}» будет удалён из библиотеки. Действие нельзя отменить.")
            }
        }
    }
}

/** What the launch intent asks for: a payment return or a deep link (see [PaymentDeeplinkHandler]). */
fun handleIntentLogic(intentState: androidx.compose.runtime.MutableState<android.content.Intent?>, viewModel: LoginViewModel) =
    PaymentDeeplinkHandler(intentState, viewModel).handle()

private val TaskTemplate.templateTitle: String get() = title
