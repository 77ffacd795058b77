package menu

// The meal menu's view model, missing in the first commit: written from what the menu's actions,
// coroutines and handlers read and call on it (the shown week, the meal dialog, the templates, the
// copy-week confirmation), through MealRepository. The types those pieces name beside it follow.

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMapper
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.logging.AppLogger
import app.model2.MealType
import app.model2.Role2
import app.remote.MealRepository
import app.remote.ShareApi
import app.session.Authenticated
import app.session.SessionManager
import app.util.DateTimeParser
import app.util.PluralForms
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.CreateMealRequest
import ru.drabetra.klubochek.data.models.Meal
import ru.drabetra.klubochek.data.models.MealEditPatchRequest
import ru.drabetra.klubochek.data.models.MealProductInput
import ru.drabetra.klubochek.data.models.MenuTemplateUseAck
import ru.drabetra.klubochek.data.models.UserRef
import ru.drabetra.klubochek.data.repo.MenuTemplate
import kotlin.coroutines.cancellation.CancellationException

@HiltViewModel
class MealPlanViewModel @Inject constructor(
    val repo: MealRepository,
    val session: SessionManager,
    val logger: AppLogger,
    val shareRepository: ShareApi,
) : ViewModel() {
    /** The monday of the week shown or being loaded. */
    val selectedDate = MutableStateFlow<LocalDate?>(null)
    val weekStateHolder = MutableStateFlow<UiState<MenuData>>(LoadingState)

    /** A week load, a copy or a template use is running (the grid is dimmed). */
    val weekLoadingHolder = MutableStateFlow(false)
    val busy get() = weekLoadingHolder
    val inProgress get() = weekLoadingHolder

    /** The message shown once as a toast, then cleared. */
    @JvmField val errorHolder = MutableStateFlow<String?>(null)
    val message get() = errorHolder

    val editStateHolder = MutableStateFlow<MealDialogState>(ClosedMealState)
    val dialog = MutableStateFlow<MenuDialog>(NoDialog)
    val showConfirmDialog = MutableStateFlow(false)
    /** Today's share dialog is open. */
    val showOptions = MutableStateFlow(false)

    /** The menu templates and whether they are loading; [saving] is set once their load started. */
    val productsHolder = MutableStateFlow<List<MenuTemplate>>(emptyList())
    val dialogOpenHolder = MutableStateFlow(false)
    val weekLoading get() = dialogOpenHolder
    var saving = false

    init {
        viewModelScope.launch { ObserveWeekCollector(this@MealPlanViewModel)() }
        loadWeek()
    }

    fun loadWeek() {
        val date = selectedDate.value ?: DateTimeParser.weekStartOf(LocalDate.now())
        viewModelScope.launch { loadWeekCoroutine(date) }
    }

    fun reload() = loadWeek()

    fun reloadVisibleWeek() = loadWeek()

    suspend fun loadWeekCoroutine(date: LocalDate) {
        selectedDate.value = date
        weekLoadingHolder.value = true
        LoadWeekMealsCoroutine(this, date)()
    }

    fun shiftWeek(weeks: Int) {
        val start = selectedDate.value ?: DateTimeParser.weekStartOf(LocalDate.now())
        viewModelScope.launch { loadWeekCoroutine(start.plusWeeks(weeks.toLong())) }
    }

    /** The monday of the loaded week, null while none is loaded. */
    fun getWeekStart(): LocalDate? = currentWeek()?.weekStart

    fun currentWeek(): MenuData? = (weekStateHolder.value as? SuccessResult<MenuData>)?.data

    fun canEdit(): Boolean = currentWeek()?.canEdit ?: myRole().canAccess()

    private fun me() = (session.authState.value as? Authenticated)?.me

    /** The user's role in the active family; ADULT when it is not known. */
    fun myRole(): Role2 {
        val me = me() ?: return Role2.ADULT
        return me.activeFamily?.members?.firstOrNull { it.user?.id == me.user?.id }?.role ?: Role2.ADULT
    }

    /** The week from [date] (a monday): seven days, each with its meals by meal type, and the family as chefs. */
    fun buildWeekPlan(date: LocalDate, meals: List<Meal>): MenuData {
        val days = ArrayList<DayMenu>()
        for (i in 0L until 7L) {
            val day = date.plusDays(i)
            val byType = LinkedHashMap<MealType, List<Meal>>()
            for (type in mealTypes) byType[type] = meals.filter { it.date == day.toString() && it.mealType == type }
            days.add(DayMenu(day, byType))
        }
        val chefs = ArrayList<UserRef>()
        me()?.activeFamily?.members?.forEach { chefs.add(UserRef(it.memberUserId, it.memberDisplayName, it.memberAvatarEmoji)) }
        val role = myRole()
        return MenuData(date, days, chefs, role, role.canAccess())
    }

    fun startNewMeal(date: LocalDate, mealType: MealType) {
        editStateHolder.value = CreateMealState(date, mealType, MealForm("", "", null, false, emptyList()), null)
    }

    fun editMeal(meal: Meal) {
        val form = MealForm(meal.dish, meal.note ?: "", meal.chef?.id, false, emptyList())
        editStateHolder.value = EditMealState(meal, LocalDate.parse(meal.date), meal.mealType, form, null)
    }

    /** Replaces the open dialog's form with what [update] makes of it. */
    fun updateDraft(update: (MealForm) -> MealForm) {
        editStateHolder.value = when (val state = editStateHolder.value) {
            is CreateMealState -> state.copy(form = update(state.form))
            is EditMealState -> state.copy(form = update(state.form))
            ClosedMealState -> ClosedMealState
        }
    }

    /** Saves the open dialog's form: a new meal, or the edited one; the dialog closes on success and keeps its error otherwise. */
    fun onDraftChanged() {
        val state = editStateHolder.value
        if (state is ClosedMealState) return
        viewModelScope.launch {
            runCatching {
                when (state) {
                    is CreateMealState -> repo.createMeal(
                        CreateMealRequest(state.date.toString(), state.mealType, state.form.dish.trim(), state.form.note.trim().ifEmpty { null }, state.form.chefId, products(state.form)),
                    )
                    is EditMealState -> repo.editMeal(
                        state.meal.id,
                        MealEditPatchRequest(state.form.dish.trim(), state.form.note.trim().ifEmpty { null }, state.form.chefId, products(state.form)),
                        state.meal,
                    )
                    ClosedMealState -> Unit
                }
            }.onSuccess {
                editStateHolder.value = ClosedMealState
                loadWeek()
            }.onFailure { t ->
                if (t is CancellationException) throw t
                val error = t.mapToFriendlyError("Блюдо не найдено — возможно, удалено", "Модуль «Меню» выключен владельцем")
                editStateHolder.value = when (state) {
                    is CreateMealState -> state.copy(error = error)
                    is EditMealState -> state.copy(error = error)
                    ClosedMealState -> ClosedMealState
                }
            }
        }
    }

    /** The products to add to the shopping list, when the form asks for it. */
    private fun products(form: MealForm): List<MealProductInput>? =
        if (!form.addPurchases) null
        else form.products.filter { it.text.isNotBlank() }.map { MealProductInput(it.text.trim(), it.qty.trim().toIntOrNull()) }.ifEmpty { null }

    suspend fun useMenuTemplate(templateId: String, date: LocalDate, mealType: MealType, addToList: Boolean): MenuTemplateUseAck {
        inProgress.value = true
        return repo.useTemplate(templateId, date.toString(), mealType, null, addToList)
    }

    companion object {
        @JvmField
        val mealTypes: List<MealType> = listOf(MealType.BREAKFAST, MealType.LUNCH, MealType.DINNER, MealType.SNACK)
    }
}

val mealTypes: List<MealType> get() = MealPlanViewModel.mealTypes

/** The meal dialog: closed, or open on a day and meal type. */
sealed class MealDialogState {
    open val date: LocalDate? = null
    open val mealType: MealType? = null
}

data object ClosedMealState : MealDialogState()

/** The screen's other dialogs: none, the week overview, the templates, one template being applied, or the week's share link. */
sealed interface MenuDialog
data object NoDialog : MenuDialog
data object WeekOverviewDialogOpen : MenuDialog
data object TemplatesDialogOpen : MenuDialog
data object ShareWeekDialog : MenuDialog
data class ApplyTemplateDialog(val template: MenuTemplate) : MenuDialog

/** The week the view model builds is the screen's MenuData. */
typealias WeekData = MenuData

/** A menu job the view model launches; it runs as a coroutine block. */
interface BaseMealPlanAction : suspend (CoroutineScope) -> Unit {
    val viewModel: MealPlanViewModel

    suspend operator fun invoke()

    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
typealias BaseMenuAction = BaseMealPlanAction
typealias MenuMealAction = BaseMealPlanAction

/** One repository call of the menu. */
interface BaseMealPlanRequest {
    val viewModel: MealPlanViewModel

    suspend operator fun invoke(): Any?
}

/** Copying the last week is [CopyWeekAction]; loading the templates is [LoadMealsAction]. */
typealias ConfirmedWeekAction = CopyWeekAction
typealias NextWeekAction = LoadMealsAction

internal fun Throwable.mapToFriendlyError(notFound: String, forbidden: String): String = ErrorMapper.toMessage(this, notFound, forbidden)

/** "1 раз", "3 раза", "5 раз". */
fun formatTimesCount(count: Int): String = "$count " + PluralForms.pick(count, "раз", "раза", "раз")

/** "пн, 3 мар". */
fun LocalDate.formatDateShortRu(): String = format(DateTimeFormatter.ofPattern("EE, d MMM", Locale("ru")))
