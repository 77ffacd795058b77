/*
 * Runs one of thirty small UI actions chosen by the `kind` number, so a single callable type can
 * stand in for many click handlers. Each branch casts `target` and `value` to the types that
 * branch expects and then writes a Compose state, calls a passed-in callback, or launches a
 * coroutine in a view model's scope. A `kind` paired with arguments of the wrong types fails with
 * a `ClassCastException` at the first cast. Any kind outside 0–28, including negative ones, falls
 * through to the task-filter branch.
 */
package app.navigation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.actions.ChoiceSelectAction
import app.auth.AuthViewModel
import app.auth.RegisterField
import app.choice.Choice
import app.di.AccentSyncCoroutine
import app.di.MainViewModel
import app.di.ThemeModeSyncCoroutine
import app.listdetail.ListDetailViewModel
import app.listdetail.ListFilter
import menu.DayMenu
import menu.DeleteMealAction
import menu.EditMealState
import menu.MealPlanViewModel
import menu.MealProductEntry
import app.model2.AssetType
import app.model2.MealType
import app.model2.TaskPriority
import app.notes.NoteSortOrder
import app.theme.AccentColor
import app.theme.ThemeMode
import app.ui.assets.AssetEditViewModel
import app.ui.budget.BudgetTab
import app.ui.family.AcceptInvitationAction
import app.ui.family.JoinFamilyAction
import app.ui.family.PostRepository
import app.ui.family.UiState
import app.ui.scaffold.GuardedActionCoroutine
import app.ui.scaffold.OfflineViewModel
import app.ui.tasks.TasksFilters
import app.update.UpdateInfo
import app.util.ComposeHelpers
import investments.InvestmentFilter
import kotlinx.coroutines.launch
import ui.goals.GoalStatusFilter
import ui.settings.MemberRemover
import ui.settings.PaymentFallbackUi
import ui.settings.RevokeSessionAction
import ui.settings.SettingsViewModel
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.EventLinkedTask
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.InvestmentEvent
import ru.drabetra.klubochek.data.models.Invitation
import ru.drabetra.klubochek.data.models.ShoppingList
import ru.drabetra.klubochek.data.repo.Session
import java.time.LocalDate

/**
 * Holds the branch selector and two untyped arguments, whose meaning depends on `kind`.
 */
class ActionCallback(
    private val kind: Int,
    private val target: Any?,
    private val value: Any?,
) : () -> Any? {
    /**
     * The branches share no state, so every call acts only on the objects passed in at
     * construction.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val rootvm = target as RootViewModel
                val updateInfo = value as UpdateInfo
                val manager = rootvm.appUpdates
                // The dismissed version is saved to preferences before the in-memory flow is
                // updated, so the dismissal outlasts the process while observers react at once.
                manager.prefs.edit().putString("dismissed_version", updateInfo.version).apply()
                manager.dismissedVersionFlow.value = updateInfo.version
            }
            1 -> {
                val tokenState = value as MutableState<String?>
                // A null token is copied as empty text instead of failing.
                val guestLink = tokenState.value ?: ""
                val context = target as android.content.Context
                val cm = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                cm.setPrimaryClip(android.content.ClipData.newPlainText("Клубочек — гостевая ссылка", guestLink))
            }
            2 -> {
                val hType = target as app.ui.assets.AssetType
                // Only `HOUSING` maps to `HOUSING`; every other UI asset type becomes `VEHICLE`.
                val assetType = if (hType == app.ui.assets.AssetType.HOUSING) AssetType.HOUSING else AssetType.VEHICLE
                val vm = value as AssetEditViewModel
                // If editing is not allowed, nothing happens and no form opens.
                if (vm.canEditAsset()) {
                    vm.editState.value = app.ui.assets.CreateAction(assetType, app.ui.assets.AssetForm(), null)
                }
            }
            3 -> {
                // Takes the chosen username and clears the username-related hints and errors
                val authVM = target as AuthViewModel
                val initialUsername = value as String
                // Only the `USERNAME` entry is removed from `fieldErrors`; errors on other fields
                // stay.
                authVM.state.value = authVM.state.value.copy(
                    username = initialUsername,
                    usernameStatus = null,
                    suggestions = emptyList(),
                    fieldErrors = authVM.state.value.fieldErrors - RegisterField.USERNAME,
                )
            }
            4 -> {
                val selectedTab = target as BudgetTab
                val selectedTabState = value as MutableState<BudgetTab>
                selectedTabState.value = selectedTab
            }
            5 -> {
                val cat = value as EventCategoryDto
                // The callback receives the category key rather than the whole object.
                val catKey = cat.key
                (target as (Any?) -> Unit).invoke(catKey)
            }
            6 -> {
                val onOpenTask = target as ((Any?) -> Unit)?
                val t = value as EventLinkedTask
                // A null callback makes this branch do nothing.
                onOpenTask?.invoke(t.id)
            }
            7 -> {
                val tpState = value as TimePickerState
                // The time is built from hour and minute only, so seconds are always zero, for
                // example 9:05 becomes 09:05:00.
                val time = java.time.LocalTime.of(tpState.hour, tpState.minute)
                (target as (java.time.LocalTime) -> Unit).invoke(time)
            }
            8 -> {
                val action = ChoiceSelectAction(value as Choice, 3)
                val vm = target as OfflineViewModel
                // The choice action runs inside `GuardedActionCoroutine`, which gets the view
                // model as well as the action.
                vm.viewModelScope.launch(block = GuardedActionCoroutine(vm, action))
            }
            9 -> {
                val invitation = value as Invitation
                val repository = target as PostRepository
                val id = invitation.id
                val state = repository.state.value
                // While the current state reports `busy`, repeated taps launch nothing.
                if (!state.busy) {
                    // The state is replaced before the coroutine starts, so a tap that arrives in
                    // between reads the new state.
                    repository.state.value = UiState(null, true)
                    repository.viewModelScope.launch(block = AcceptInvitationAction(repository, id))
                }
            }
            10 -> {
                val code = (value as MutableState<String>).value
                val rvm = target as PostRepository
                // Surrounding whitespace is dropped, so "  AB12 " is sent as "AB12". A
                // whitespace-only code shows a message instead.
                val trimmed = code.trim()
                if (trimmed.isEmpty()) {
                    val n = rvm.state.value
                    rvm.state.value = n.copyWithMessage("Введите код приглашения")
                } else {
                    val n = rvm.state.value
                    // Same busy guard as the invitation branch: no second join starts while one is
                    // marked busy.
                    if (!n.busy) {
                        rvm.state.value = UiState(null, true)
                        rvm.viewModelScope.launch(block = JoinFamilyAction(rvm, trimmed))
                    }
                }
            }
            11 -> {
                (target as (GoalStatusFilter) -> Unit).invoke(value as GoalStatusFilter)
            }
            12 -> {
                (target as (InvestmentFilter) -> Unit).invoke(value as InvestmentFilter)
            }
            13 -> {
                (target as (InvestmentEvent) -> Unit).invoke(value as InvestmentEvent)
            }
            14 -> {
                (target as ListDetailViewModel).deleteCheckedItems((value as ShoppingList).id)
            }
            15 -> {
                (target as (ListFilter) -> Unit).invoke(value as ListFilter)
            }
            16 -> {
                (value as MutableState<Boolean>).value = false; (target as ListDetailViewModel).search("")
            }
            17 -> {
                val entries = value as List<MealProductEntry>
                (target as (List<MealProductEntry>) -> Unit).invoke(entries + MealProductEntry("", ""))
            }
            18 -> {
                val mealId = (value as EditMealState).meal.id
                val vm = target as MealPlanViewModel
                // The meal id is read before launch, so the coroutine deletes the meal that was
                // being edited when the tap happened.
                vm.viewModelScope.launch(block = DeleteMealAction(vm, mealId))
            }
            19 -> {
                (value as MutableState<LocalDate>).value = (target as DayMenu).date
            }
            20 -> {
                (value as MutableState<MealType>).value = target as MealType
            }
            21 -> {
                (target as (NoteSortOrder) -> Unit).invoke(value as NoteSortOrder)
            }
            22 -> {
                val mainViewModel = target as MainViewModel
                val themeMode = value as ThemeMode
                // The analytics event is recorded before the sync coroutine starts, so it is
                // logged even if the sync later fails.
                mainViewModel.logger.track("theme_mode_changed", ComposeHelpers.singletonMap("mode", themeMode.name)) // Analytics
                mainViewModel.viewModelScope.launch(block = ThemeModeSyncCoroutine(mainViewModel, themeMode))
            }
            23 -> {
                val mainViewModel = target as MainViewModel
                val accentColor = value as AccentColor
                mainViewModel.logger.track("theme_accent_changed", mapOf("accent" to accentColor.key)) // Analytics
                // Same order as the theme mode branch: track first, then sync the accent in the
                // view model scope.
                mainViewModel.viewModelScope.launch(block = AccentSyncCoroutine(mainViewModel, accentColor))
            }
            24 -> {
                val memberId = (value as FamilyMember).id
                val settings = target as SettingsViewModel
                // Only the family owner may remove members
                if (!settings.uiState.value.membership.isOwner) {
                    // For non-owners only a message is shown and no removal coroutine starts.
                    settings.showMessage("Только владелец может удалять участников")
                } else {
                    settings.viewModelScope.launch(block = MemberRemover(settings, memberId))
                }
            }
            25 -> {
                (value as MutableState<String>).value = (target as FamilyMember).id
            }
            26 -> {
                val sessionId = (value as Session).id
                val settings = target as SettingsViewModel
                // Revokes the session by id in the settings view model scope.
                settings.viewModelScope.launch(block = RevokeSessionAction(settings, sessionId))
            }
            27 -> {
                val context = target as Context
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("Клубочек — ссылка оплаты", (value as PaymentFallbackUi).paymentUrl))
                // A short toast confirms the copy.
                Toast.makeText(context, "Ссылка скопирована", Toast.LENGTH_SHORT).show()
            }
            28 -> {
                (value as MutableState<TaskPriority>).value = target as TaskPriority
            }
            else -> {
                // Flips `showCompleted` on a copy, for example `true` gives a filter with `false`,
                // and hands that copy to the callback.
                val fNew = (value as TasksFilters).copy(showCompleted = !(value as TasksFilters).showCompleted)
                (target as (TasksFilters) -> Unit).invoke(fNew)
            }
        }
        // Every branch ends here, so callers always get `Unit`.
        return Unit
    }
}
