/*
 * Packs many small callbacks into one Function1 type: each instance holds a case number and two
 * captured values, and invoke casts its argument and the captured values to whatever that case
 * expects. The cases fall into a few kinds. Reducers over BudgetData and RewardsData return a
 * modified copy. Lazy-list builders register items with their keys, types and content. Lifecycle
 * cases add an observer and return a DisposableHandle. Event callbacks clear a dialog flag and
 * pass a value on to a view model or function. All casts are unchecked, so a caseId paired with
 * the wrong values fails with ClassCastException only when invoke runs.
 */
package app.auth

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.animation.DisposableHandle
import app.animation.ItemLambda
import app.dashboard.DashboardViewModel
import app.dispatch.HandlerHolder
import app.hooks.LifecycleHook
import app.hooks.RowAction
import app.lazylist.ListItemFactory
import app.listdetail.LazyItemContentLambda
import app.listdetail.ListDetailViewModel
import app.listdetail.ListsData
import app.model2.Role2
import app.notes.GoalState
import app.notes.NotesViewModel
import rewards.RewardsData
import app.scheduling.DelayedRunnable
import app.semaphore.MutexOwner
import app.semaphore.OwnerHolder
import app.ui.budget.BudgetData
import app.ui.budget.EditingLimit
import app.ui.budget.EditingTransaction
import app.ui.budget.LimitForm
import app.ui.family.ListMapper
import app.ui.family.UiState
import app.ui.family.emojis
import app.ui.scaffold.ListItemAccessor
import java.time.LocalDate
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.BudgetLimit
import ru.drabetra.klubochek.data.models.CategoryAmount
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.RedeemAck
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.UpdateTransactionRequest
import ui.settings.AVATAR_EMOJIS
import ui.settings.AppearanceItem
import ui.settings.FamilyItem
import ui.settings.FamilyTabState
import ui.settings.MemberRoleUpdater
import ui.settings.NotificationsItemContent
import ui.settings.ProfileState
import ui.settings.SecuritySettingItem
import ui.settings.SettingsComposables
import ui.settings.SettingsInfoItem
import ui.settings.SettingsProfileItem
import ui.settings.SettingsState
import ui.settings.SettingsSubscriptionItem
import ui.settings.SettingsViewModel
import ui.settings.ShareFriendsItem
import ui.settings.TransferOwnershipAction
import ui.settings.avatarEmojis

/**
 * Single-argument callback whose behaviour is selected by [caseId];
 * [primary] and [secondary] hold the values each case works on.
 */
class ActionHandler(
    @JvmField public val caseId: Int,
    @JvmField public val primary: Any?,
    @JvmField public val secondary: Any?
) : Function1<Any?, Any?> {

    /**
     * Takes the captured values in reverse order: p1, a MutableState, becomes primary and p0
     * becomes secondary, with the case number last.
     */
    public constructor(p0: Any?, p1: MutableState<*>, case: Int) :
            this(case, p1, p0)

    /**
     * Each branch returns Unit, a new data copy for the reducer cases, or a DisposableHandle for
     * the lifecycle cases; any caseId not listed falls through to the final settings lifecycle
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p0: Any?): Any? = when (caseId) {
        0 -> {
            val s = p0 as String?
            (primary as MutableState<Boolean>).value = false
            if (s != null) {
                val uiState = (secondary as LoginViewModel).uiState
                uiState.value = uiState.value.copy(login = s, error = null)
            }
            Unit
        }
        1 -> {
            val drawScope = p0 as DrawScope
            val minDimension = drawScope.size.minDimension
            // The stroke is 18% of the shorter side and the arc is inset by half the stroke so the
            // ring stays inside the canvas; a 100px square gives an 18px stroke, an 82px arc and a
            // 9px inset.
            val strokeWidthPx = 0.18f * minDimension
            val arcDiameter = minDimension - strokeWidthPx
            val inset = (minDimension - arcDiameter) / 2f
            val topLeft = Offset(inset, inset)
            val arcSize = Size(arcDiameter, arcDiameter)
            // The total comes from primary while the coloured segments come from secondary;
            // coercing to at least 1 avoids division by zero when every amount is zero, which then
            // draws zero-sweep arcs.
            val total = (primary as List<CategoryAmount>).sumOf { it.amount }.toFloat().coerceAtLeast(1.0f)
            // Segments start at the top and go clockwise, each beginning where the previous one
            // ended; amounts 30 and 10 give sweeps of 270 and 90 degrees.
            var start = -90f
            (secondary as List<Pair<CategoryAmount, Color>>).forEach { pair ->
                val sweep = pair.first.amount.toFloat() / total * 360f
                // Butt caps end each segment exactly at its angle, so neighbouring arcs meet
                // without overlapping.
                drawScope.drawArc(
                    color = pair.second, startAngle = start, sweepAngle = sweep, useCenter = false, topLeft = topLeft, size = arcSize,
                    style = Stroke(width = strokeWidthPx, cap = StrokeCap.Butt)
                )
                start += sweep
            }
            Unit
        }
        2 -> {
            val data = p0 as BudgetData
            // The form's category is trimmed before matching so surrounding spaces do not produce
            // a second entry for the same category.
            val normalized = (primary as LimitForm).category.trim()
            val limits = data.limits
            val newLimit = secondary as BudgetLimit
            // Upsert: every limit with this category is replaced by newLimit, otherwise newLimit
            // is appended at the end.
            val updated = if (limits.any { it.category == normalized }) {
                limits.map { if (it.category == normalized) newLimit else it }
            } else {
                limits + newLimit
            }
            data.copy(limits = updated, message = "Лимит сохранён")
        }
        3 -> {
            val data = p0 as BudgetData
            val limits = data.limits
            // Matching uses the category of the limit being edited, not of the new limit, so a
            // changed category still replaces the old entry; if nothing matches, only the message
            // changes.
            data.copy(limits = limits.map { if (it.category == (primary as EditingLimit).limit.category) secondary as BudgetLimit else it }, message = "Лимит обновлён")
        }
        4 -> {
            val data = p0 as BudgetData
            val transactions = data.transactions
            data.copy(transactions = transactions.map {
                if (it.id == (primary as EditingTransaction).transaction.id) {
                    val req = secondary as UpdateTransactionRequest
                    // Null request fields keep the old values for type, amount, category, scope
                    // and date, but comment, recurrence and recurrenceUntil are copied as given,
                    // so a null there clears them.
                    it.copy(type = req.type ?: it.type, amountRub = req.amountRub ?: it.amountRub, category = req.category ?: it.category, comment = req.comment, scope = req.scope ?: it.scope, date = req.date ?: it.date, recurrence = req.recurrence, recurrenceUntil = req.recurrenceUntil)
                } else it
            }, message = "Запись обновлена")
        }
        5 -> {
            val date = p0 as LocalDate
            (primary as (String, LocalDate) -> Unit).invoke(secondary as String, date)
            Unit
        }
        6 -> {
            (primary as HandlerHolder).handler.removeCallbacks(secondary as DelayedRunnable)
            Unit
        }
        7 -> {
            val key = p0 as String
            (primary as MutableState<Boolean>).value = false
            (secondary as (String) -> Unit).invoke(key)
            Unit
        }
        8 -> {
            // The observer wraps the dashboard view model with variant 2; the owner and observer
            // are then handed to the returned handle.
            val observer = LifecycleHook(secondary as DashboardViewModel, 2)
            val owner = primary as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            DisposableHandle(2, owner, observer)
        }
        9 -> {
            val scope = p0 as LazyListScope
            val items = emojis
            // One lazy item per entry of the emojis list; the key, content type and item content
            // all index the same list, so they stay aligned by position.
            scope.items(items.size, ListItemFactory(13, ListMapper(0), items), ListItemAccessor(items, 4),
                composableLambdaInstance(-632812321, true, ItemLambda(items, secondary as UiState, primary as MutableState<*>, 2)))
            Unit
        }
        10 -> {
            (primary as ListDetailViewModel).search((secondary as ListsData?)?.searchQuery ?: "")
            Unit
        }
        11 -> {
            val scope = p0 as LazyListScope
            val names = primary as List<*>
            // Item rows come from primary and each row's content receives the captured
            // single-argument callback.
            scope.items(names.size, ListItemFactory(20, ListMapper(12), names), ListItemAccessor(names, 9),
                composableLambdaInstance(-632812321, true, LazyItemContentLambda(names, secondary as (Any?) -> Unit, 1)))
            Unit
        }
        12 -> {
            (primary as NotesViewModel).search((secondary as GoalState?)?.searchQuery ?: "")
            Unit
        }
        13 -> {
            val owner = (secondary as OwnerHolder).owner
            (primary as MutexOwner).release(owner)
            Unit
        }
        14 -> {
            val value = p0 as RewardsData
            val state = value.state
            // Drops the pending redemption whose id equals the captured string and puts primary at
            // the front of the recent list, so newest comes first.
            val remaining = state.pendingRedemptions.filter { it.id != secondary as String }
            value.copy(state = state.copy(pendingRedemptions = remaining, recentRedemptions = listOf(primary as Redemption) + state.recentRedemptions))
        }
        15 -> {
            val a = p0 as RewardsData
            val b = primary as RedeemAck
            val r = secondary as Redemption
            val id = r.id
            // The ack's id replaces the local one when present; the pending entry is found by the
            // old id, removed, and the updated copy appended, so a pending X acknowledged as Y
            // becomes pending Y at the end.
            val updated = r.copy(id = b.redemptionId ?: id)
            val data = a.state
            val remaining = data.pendingRedemptions.filter { it.id != id }
            a.copy(state = data.copy(pendingRedemptions = remaining + updated), message = "Обменяно! Баланс: ${b.balance} RP")
        }
        16 -> {
            val scope = p0 as LazyListScope
            val rows = primary as List<*>
            scope.items(rows.size, ListItemFactory(26, ListMapper(24), rows), ListItemAccessor(rows, 15),
                composableLambdaInstance(-632812321, true, LazyItemContentLambda(rows, secondary as RowAction, 2)))
            Unit
        }
        17 -> {
            val id = p0 as String
            (primary as MutableState<Boolean>).value = false
            val vm = secondary as SettingsViewModel
            // Non-owners only get a message and the transfer coroutine runs in the view model
            // scope only for owners; the dialog flag is cleared in both cases.
            if (!vm.uiState.value.family.isOwner) {
                vm.showMessage("Только владелец может передать владение")
            } else {
                vm.viewModelScope.launch(block = TransferOwnershipAction(vm, id))
            }
            Unit
        }
        18 -> {
            val scope = p0 as LazyListScope
            val avatars = AVATAR_EMOJIS
            scope.items(avatars.size, ListItemFactory(27, ListMapper(25), avatars), ListItemAccessor(avatars, 16),
                composableLambdaInstance(-632812321, true, ItemLambda(avatars, secondary as FamilyTabState, primary as MutableState<*>, 5)))
            Unit
        }
        19 -> {
            val newRole = p0 as Role2
            val memberId = (secondary as FamilyMember).memberId
            val vm = primary as SettingsViewModel
            // Role changes from non-owners are ignored without any message, unlike ownership
            // transfer.
            if (vm.uiState.value.family.isOwner) {
                vm.viewModelScope.launch(block = MemberRoleUpdater(vm, memberId, newRole))
            }
            Unit
        }
        20 -> {
            val scope = p0 as LazyListScope
            val emoji = avatarEmojis
            scope.items(emoji.size, ListItemFactory(29, ListMapper(29), emoji), ListItemAccessor(emoji, 18),
                composableLambdaInstance(-632812321, true, ItemLambda(emoji, primary as ProfileState, secondary as SettingsViewModel, 6)))
            Unit
        }
        21 -> {
            (p0 as LazyListScope).apply {
                val vm = secondary as SettingsViewModel
                // Items are added in display order: profile, appearance, family, notifications,
                // subscription, security, sharing, info.
                item(content = composableLambdaInstance(2028702686, true, SettingsProfileItem(vm)))
                item(content = composableLambdaInstance(648850247, true, AppearanceItem(vm)))
                val state = primary as SettingsState
                // Child accounts get fixed family and sharing items from SettingsComposables
                // instead of ones bound to the view model, and canPay chooses between the live and
                // locked subscription item.
                if (!state.isChild) item(content = composableLambdaInstance(193672867, true, FamilyItem(vm))) else item(content = SettingsComposables.childFamilyItem)
                item(content = composableLambdaInstance(885020070, true, NotificationsItemContent(vm)))
                if (state.canPay) item(content = composableLambdaInstance(-1878214452, true, SettingsSubscriptionItem(vm))) else item(content = SettingsComposables.lockedSubscriptionItem)
                item(content = composableLambdaInstance(1121189893, true, SecuritySettingItem(vm)))
                if (!state.isChild) item(content = composableLambdaInstance(-1642044629, true, ShareFriendsItem(vm))) else item(content = SettingsComposables.childShareItem)
                item(content = composableLambdaInstance(1357359716, true, SettingsInfoItem(vm)))
            }
            Unit
        }
        else -> {
            // Fallback for every unlisted caseId: like case 8 but observes the SettingsViewModel
            // with variant 3 and returns handle variant 4.
            val observer = LifecycleHook(secondary as SettingsViewModel, 3)
            val owner = primary as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            DisposableHandle(4, owner, observer)
        }
    }
}
