/*
 * Runs one of many small UI callbacks, picked by caseId, on three untyped slots that each branch
 * casts to the types it expects. The same slot holds different things from case to case: a
 * context, callback, view model or item in target, and a form, item or view model in payload and
 * state. Most branches either pass a value to a callback and then set a Compose state to false or
 * null, or start a coroutine on a view model's scope after an optimistic state update. The
 * instance keeps nothing between calls apart from what the passed-in states hold.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.auth.AuthViewModel
import app.auth.RegistrationState
import app.functions.OneArgFunction
import app.functions.TwoArgFunction
import app.functions.ZeroArgFunction
import app.model2.MealType
import app.model2.TaskRecurrence
import app.state.StateReducer
import app.ui.budget.BudgetFilters
import app.ui.budget.BudgetScope
import app.ui.budget.DebtForm
import app.ui.budget.LimitForm
import app.calendar.ui.RepeatOption
import app.ui.family.CreateFamilyAction
import app.ui.family.PostRepository
import app.ui.scaffold.NavItem
import app.ui.tasks.TasksViewModel
import app.ui.tasks.ToggleSubtaskCoroutine
import app.update.UpdateInfo
import kotlinx.coroutines.launch
import menu.CancelRedemptionUpdate
import menu.DayMenu
import rewards.CancelRedemptionContinuation
import rewards.DeleteRewardAndRefreshContinuation
import rewards.RewardsViewModel
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.DigestChannel
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.Reward
import ru.drabetra.klubochek.data.models.ShoppingList
import ru.drabetra.klubochek.data.models.Subtask
import ru.drabetra.klubochek.data.models.Task
import ru.drabetra.klubochek.data.models.UserRef
import ru.drabetra.klubochek.data.repo.DeleteCandidate
import ui.settings.SettingsViewModel2
import ui.settings.openUrl
import java.time.LocalDate

/**
 * The argument order must match the casts of the chosen branch, because a mismatch fails with a
 * ClassCastException only when the callback runs.
 */
class ActionHandler(
    val target: Any?,
    val payload: Any?,
    val state: Any?,
    val caseId: Int,
) : ZeroArgFunction {
    /**
     * Puts the context in target, the view model in payload and the update in state, then picks
     * case 1 to open the update download.
     */
    constructor(viewModel: RootViewModel, update: UpdateInfo, context: Context) : this(context, viewModel, update, 1)

    @Suppress("LongMethod", "CyclomaticComplexMethod", "CognitiveComplexMethod", "TooGenericExceptionCaught")
    override fun invoke(): Any? {
        // caseId selects which UI callback this instance performs
        when (caseId) {
            // state holds the time of the last press and starts at 0, so the first press always
            // shows the toast. For example, a press at 10000 ms stores 10000, and a second press
            // at 11500 ms gives a difference of 1500, which is at most 2000, so the activity
            // finishes.
            0 -> {
                // A second back press within two seconds closes the activity
                val now = System.currentTimeMillis()
                when {
                    now - (
                        state as MutableLongState
                    ).longValue <= 2000 -> {
                        (target as Context).let {
                            // A context that is not an Activity makes the second press do nothing.
                            if (it is Activity) it.finish()
                        }
                    }

                    else -> {
                        (state as MutableLongState).longValue = now
                        (
                            target as Context
                        ).let {
                            Toast.makeText(it, "Нажмите ещё раз для выхода", Toast.LENGTH_SHORT).show()
                        }
                        (
                            payload as RootViewModel
                        ).actionLogger.track("app_exit_confirm_shown", emptyMap())
                    }
                }
            }

            1 ->
                (
                    target as Context
                ).let { ctx ->
                    val vm = payload as RootViewModel
                    // The event is logged before the launch is tried, so it is recorded even when
                    // no app can open the link.
                    vm.appUpdates.logger.track(
                        "apk_update_download_opened",
                        mapOf("version" to (state as UpdateInfo).version),
                    )
                    // runCatching swallows any failure of parsing or starting the activity, and
                    // the user gets no message.
                    runCatching {
                        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not
                        // an Activity.
                        val intent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(vm.appUpdates.apkDownloadUrl()),
                            ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                        ctx.startActivity(intent)
                    }
                }

            // target is the current route (it may be null), payload is the tapped bottom-bar item,
            // and state is the NavController.
            2 ->
                (
                    payload as NavItem
                ).let { dest ->
                    val curr = target as String?
                    val nav = state as NavController
                    // A null current route never counts as on the route and never matches the
                    // nested check, so it falls through to navigate.
                    val onRoute = curr == dest.route
                    when {
                        onRoute -> {
                            // Pressing the tab you are already on does nothing, except on
                            // settings, where a fresh timestamp is written under resetTab. A new
                            // value on each press lets the screen see the change even on repeated
                            // taps.
                            if (dest.route == "settings") {
                                nav.currentBackStackEntry
                                    ?.savedStateHandle
                                    ?.set("resetTab", System.currentTimeMillis())
                            }
                        }
                        // A nested route under the tab, such as lists/42 for the lists tab, pops
                        // back to the tab's root and keeps that root.
                        curr != null && curr.startsWith(dest.route + "/") -> nav.popBackStack(dest.route, false)
                        else ->
                            nav.navigate(dest.route) {
                                // Popping to the start destination with saveState stops tab
                                // switches from stacking up screens and keeps each tab's saved
                                // state.
                                popUpTo(nav.graph.startDestinationId) {
                                    saveState = true
                                }
                            }
                    }
                }

            3 -> {
                val text = state as MutableState<String?>
                val shareIntent =
                    Intent("android.intent.action.SEND").apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, "«Клубочек»: ${payload as String} — ${text.value}")
                    }
                (target as Context).startActivity(Intent.createChooser(shareIntent, "Поделиться ссылкой"))
            }
            // Stores the chosen asset in payload and clears the state in the state slot.
            4 -> {
                (payload as MutableState<Asset?>).value = target as Asset
                (state as MutableState<Any?>).value = null
            }
            // Any running registration job is cancelled before the state is reset, so it cannot
            // write into the fresh state afterwards.
            5 -> {
                val vm = target as AuthViewModel
                (vm.job)?.cancel(null)
                (vm.state).value = RegistrationState()
                (payload as OneArgFunction).invoke((state as RegistrationState).username.ifBlank { null })
            }
            // Passes the callback a copy of the filters with only the scope changed.
            6 -> {
                (
                    target as OneArgFunction
                ).invoke((payload as BudgetFilters).copy(scope = state as BudgetScope))
            }
            // The flag is set before submitting and is not cleared here, so later taps are ignored
            // until someone else resets it.
            7 -> {
                val dr = state as MutableState<Boolean>
                if (!dr.value) {
                    dr.value = true
                    (target as OneArgFunction).invoke(payload as DebtForm)
                }
            }
            // Clears only the category filter and then sets the flag to false.
            8 -> {
                (
                    target as OneArgFunction
                ).invoke((payload as BudgetFilters).copy(category = null))
                (state as MutableState<Boolean>).value = false
            }
            // Uses the same one-shot guard as case 7, here for the limit form.
            9 -> {
                val cr = state as MutableState<Boolean>
                if (!cr.value) {
                    cr.value = true
                    (
                        target as OneArgFunction
                    ).invoke(payload as LimitForm)
                }
            }
            10 -> {
                app.calendar.ui.addTask(
                    target as List<Any?>,
                    payload as OneArgFunction,
                    state as MutableState<Any?>,
                )
            }
            // Clears the other state first, then stores the picked category.
            11 -> {
                (payload as MutableState<Any?>).value = null
                (state as MutableState<EventCategoryDto?>).value = target as EventCategoryDto
            }
            12 -> {
                (target as OneArgFunction).invoke(payload as RepeatOption)
                (state as MutableState<Boolean>).value = false
            }
            // Passes on the current list value first, then runs the follow-up callback.
            13 -> {
                (target as OneArgFunction).invoke(
                    (state as MutableState<List<String?>>).value
                )
                (payload as ZeroArgFunction).invoke()
            }
            14 -> {
                // The name is trimmed before the length check, so " A " becomes "A", which has
                // length 1 and is rejected.
                val name = (payload as MutableState<String>).value.trim()
                val emoji = (state as MutableState<String>).value
                val repository = target as PostRepository
                val uiState = repository.uiState
                // The length error is set even while a request is running; only a valid name is
                // blocked by isLoading.
                if (name.length < 2) {
                    uiState.value = uiState.value.copy(error = "Название семьи — минимум 2 символа")
                } else if (!uiState.value.isLoading) {
                    // Setting isLoading before the launch makes a second tap skip the launch until
                    // the flag is cleared.
                    uiState.value = uiState.value.copy(error = null, isLoading = true)
                    repository.viewModelScope.launch(block = CreateFamilyAction(repository, name, emoji, null))
                }
            }
            15 -> {
                (payload as MutableState<Investment?>).value = target as Investment
                (state as MutableState<Any?>).value = null
            }
            16 -> {
                (payload as MutableState<ShoppingList?>).value = target as ShoppingList
                (state as MutableState<Any?>).value = null
            }
            // Opens the detail route built from the list id, then clears the selection.
            17 -> {
                (target as NavController).navigate("lists/${(payload as ShoppingList).id}")
                (state as MutableState<ShoppingList?>).value = null
            }
            18 -> {
                (target as OneArgFunction).invoke((payload as UserRef).id)
                (state as MutableState<Boolean>).value = false
            }
            19 -> {
                (target as TwoArgFunction).invoke(payload as LocalDate, state as MealType)
            }
            20 -> {
                (target as TwoArgFunction).invoke((payload as DayMenu).date, state as MealType)
            }
            // The reward may be null here, which is stored as is, unlike the non-null casts in
            // cases 4, 15 and 16.
            21 -> {
                (payload as MutableState<Reward?>).value = target as Reward?
                (state as MutableState<Any?>).value = null
            }
            // Only adults change anything, but the state in the state slot is cleared in every
            // path.
            22 -> {
                val rewardId = (payload as Reward).id
                val child = target as RewardsViewModel
                if (child.currentAgeGroup().isAdult()) {
                    val current = child.currentState()
                    if (current != null) {
                        // The reward list is captured before the optimistic update and handed to
                        // the coroutine along with the view model and id.
                        val currentRewards = current.state.rewards
                        child.updateState(StateReducer(rewardId, 5))
                        child.viewModelScope.launch(
                            block = DeleteRewardAndRefreshContinuation(child, rewardId, currentRewards, null),
                        )
                    }
                }
                (state as MutableState<Any?>).value = null
            }
            // Balance, pending and recent lists are read from the state before the optimistic
            // update, and they go to the coroutine along with the original redemption.
            23 -> {
                val redemptionId = (payload as Redemption).id
                val child = target as RewardsViewModel
                if (child.currentAgeGroup().isAdult()) {
                    val current = child.currentState()
                    if (current != null) {
                        val currentRewards = current.state
                        val existingRedemption = currentRewards.pendingRedemptions
                            .firstOrNull { it.id == redemptionId }
                        // An id that is not among the pending redemptions leaves everything
                        // unchanged except the cleared state at the end.
                        if (existingRedemption != null) {
                            // Only the redeemer's own request refunds its cost
                            val refundRp =
                                if (child.isOwnRedemption(existingRedemption)) existingRedemption.costRp else 0
                            // The copy marked CANCELLED is applied at once through the reducer,
                            // before the network work finishes.
                            val optimistic = existingRedemption.copy(status = "CANCELLED")
                            child.updateState(CancelRedemptionUpdate(refundRp, optimistic, redemptionId))
                            child.viewModelScope.launch(
                                block = CancelRedemptionContinuation(
                                    child,
                                    redemptionId,
                                    existingRedemption,
                                    currentRewards.myRpBalance,
                                    currentRewards.pendingRedemptions,
                                    currentRewards.recentRedemptions,
                                    null,
                                ),
                            )
                        }
                    }
                }
                (state as MutableState<Any?>).value = null
            }
            // Here state is the version as a string, not an UpdateInfo as in case 1.
            24 -> {
                (payload as SettingsViewModel2).appUpdates.logger.track(
                    "apk_update_download_opened",
                    mapOf("version" to (state as String)),
                )
                openUrl(
                    target as Context,
                    payload.appUpdates.apkDownloadUrl(),
                )
                (payload as SettingsViewModel2).resetState()
            }
            25 -> {
                (target as OneArgFunction).invoke((payload as DigestChannel).messenger)
                (state as MutableState<Boolean>).value = false
            }
            // Stores the candidate's user id and sets the flag to false.
            26 -> {
                (payload as MutableState<String?>).value = (target as DeleteCandidate).userId
                (state as MutableState<Boolean>).value = false
            }
            // The subtask's current completed value is passed with both ids to the coroutine
            // launched on the tasks view model's scope.
            27 -> {
                val taskId = (payload as Task).id
                val subtask = state as Subtask
                val subId = subtask.id
                val viewModel = target as TasksViewModel
                val completed = subtask.completed
                viewModel.viewModelScope.launch(
                    block = ToggleSubtaskCoroutine(null, taskId, subId, viewModel, completed),
                )
            }
            28 -> {
                (target as OneArgFunction).invoke((payload as FamilyMember).userId)
                (state as MutableState<Boolean>).value = false
            }
            else -> {
                (target as OneArgFunction).invoke(payload as TaskRecurrence)
                (state as MutableState<Boolean>).value = false
            }
        }
        // Every branch returns Unit; results of the callbacks are dropped.
        return Unit
    }
}
