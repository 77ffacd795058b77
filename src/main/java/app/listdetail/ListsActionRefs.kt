/*
 * Routes a single-argument callback to one of several view models, choosing the action by the kind
 * number stored beside the usual function-reference data. Each kind casts the receiver and the
 * argument to fixed types. It then either forwards to a view model method or rebuilds that view
 * model's current state with copy and writes it back to its uiState or state holder. Some kinds
 * also log an analytics event or launch a coroutine in the view model's scope after the local
 * state is updated, so the screen shows the change before any background work finishes. The kind
 * must agree with the receiver and argument types, or the casts throw ClassCastException.
 */
package app.listdetail

import androidx.lifecycle.viewModelScope
import app.auth.ActionHandler
import app.format.SuccessResult
import app.notes.NoteSortOrder
import app.notes.NotesViewModel
import app.search.DeleteSearchAction
import app.search.SearchViewModel
import app.ui.tasks.TasksFilters
import app.ui.tasks.TasksViewModel
import kotlinx.coroutines.launch
import rewards.FulfillRedemptionContinuation
import rewards.RedeemRewardAction
import rewards.RewardsViewModel
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.RedemptionMember
import ru.drabetra.klubochek.data.models.Reward
import ui.settings.SettingsViewModel
import java.time.Instant
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Pairs the reflective metadata passed to FunctionReferenceImpl with a kind selector. kind is not
 * passed to the superclass, so the behaviour of invoke comes only from kind, while name and
 * signature describe the reference.
 */
class ListsActionRefs(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    /**
     * Dispatches on kind. Every branch casts value and receiver unchecked, so kind 0 with a
     * non-String value fails at the cast before any state changes.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (receiver as ListsViewModel).search(value as String)
            1 -> {
                val filter = value as ListFilter
                val viewModel = receiver as ListsViewModel
                val data = viewModel.currentData()
                // Without loaded data the list is not refiltered, and only the analytics event
                // below is recorded.
                if (data != null) {
                    val updated = data.copy(
                        lists = if (filter == ListFilter.ARCHIVED) {
                            // Archived lists are taken as stored, and the current search query is
                            // not applied to them.
                            data.archivedLists
                        } else {
                            // Other filters are recomputed from the full allLists collection
                            // rather than from the lists on screen, so switching filters never
                            // stacks on a previous filter and the search query is kept.
                            ListsViewModel.filterLists(viewModel.allLists, filter, data.searchQuery)
                        },
                        scopeFilter = filter,
                    )
                    // Writing a new SuccessResult replaces the whole UI state, which is what
                    // pushes the new filter to observers.
                    viewModel.uiState.value = SuccessResult(updated)
                }
                // Logged on every call, including when no data was loaded.
                viewModel.analytics.logEvent("lists_filter_changed", mapOf("filter" to filter.name))
            }
            2 -> (receiver as NotesViewModel).search(value as String)
            3 -> {
                val sort = value as NoteSortOrder
                val viewModel = receiver as NotesViewModel
                val data = viewModel.currentData()
                if (data != null) {
                    // Notes are refiltered from allNotes with both the stored search query and the
                    // new sort, so the query survives a sort change.
                    val updated = data.copy(
                        notes = viewModel.filterNotes(viewModel.allNotes, data.searchQuery, sort),
                        sortOrder = sort,
                    )
                    viewModel.uiState.value = SuccessResult(updated)
                }
                // As with the list filter, the event is logged even when no data is present.
                viewModel.analytics.logEvent("notes_sort_changed", mapOf("sort" to sort.name))
            }
            4 -> {
                val reward = value as Reward
                val viewModel = receiver as RewardsViewModel
                // Admins have no redemption path here, and the call does nothing for them.
                if (!viewModel.userRole().isAdmin()) {
                    val data = viewModel.currentData()
                    if (data != null) {
                        val state = data.state
                        val balance = state.balance
                        val cost = reward.cost
                        val uiState = viewModel.uiState
                        // Example: balance 50 and cost 80 stores an error message built with the
                        // cost and leaves balance and redemptions untouched. A balance equal to
                        // the cost is allowed and ends at zero.
                        if (balance < cost) {
                            // State is read again rather than reusing data, and the error is
                            // written only if data still exists.
                            val current = viewModel.currentData()
                            if (current != null) {
                                val updated = current.copy(
                                    errorMessage = "\u041d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e RP \u2014 \u043d\u0443\u0436\u043d\u043e " + cost
                                )
                                uiState.value = SuccessResult(updated)
                            }
                        } else {
                            // Optimistic placeholder entry shown before the launched job completes
                            val nanoTime = System.nanoTime()
                            // Appending nanoTime keeps two quick redemptions of the same reward
                            // from sharing an id.
                            val optimisticId = "optimistic-" + reward.id + "-" + nanoTime
                            val createdAt = Instant.now().toString()
                            val memberId = viewModel.me()?.user?.id ?: ""
                            val memberName = viewModel.me()?.user?.name ?: ""
                            val member = RedemptionMember(memberId, memberName)
                            // The placeholder starts with status PENDING and copies title,
                            // description and cost from the reward.
                            val redemption = Redemption(
                                optimisticId,
                                reward.title,
                                reward.description,
                                reward.cost,
                                createdAt,
                                member,
                                null,
                                "PENDING",
                                null
                            )
                            // The deduction is applied to the latest state. With balance 100 and
                            // cost 30, the shown balance becomes 70 and the placeholder is
                            // appended to redemptions.
                            val latest = viewModel.currentData()
                            if (latest != null) {
                                val latestState = latest.state
                                val updated = latest.copy(
                                    state = latestState.copy(
                                        balance = latestState.balance - cost,
                                        redemptions = latestState.redemptions + redemption,
                                    )
                                )
                                uiState.value = SuccessResult(updated)
                            }
                            // The launched action receives the balance and redemption list
                            // captured before the deduction, together with the placeholder, so it
                            // has both the earlier and the optimistic values.
                            viewModel.viewModelScope.launch(
                                block = RedeemRewardAction(viewModel, reward, balance, state.redemptions, redemption, null)
                            )
                        }
                    }
                }
            }
            5 -> {
                val redemptionId = value as String
                val viewModel = receiver as RewardsViewModel
                // Only admins may fulfill, and other roles are ignored.
                if (viewModel.userRole().isAdmin()) {
                    val data = viewModel.currentData()
                    if (data != null) {
                        val state = data.state
                        // An unknown id returns from invoke, so neither the local update nor the
                        // coroutine runs.
                        val redemption = state.redemptions.firstOrNull { it.id == redemptionId } ?: return
                        val fulfilled = redemption.copy(
                            status = "FULFILLED",
                            fulfilledAt = Instant.now().toString(),
                        )
                        // The fulfilled copy and its id go to updateData before the coroutine is
                        // launched, so the screen changes first.
                        viewModel.updateData(ActionHandler(14, fulfilled, redemptionId))
                        // The continuation gets the redemption and history lists read before
                        // updateData, not the updated ones.
                        viewModel.viewModelScope.launch(
                            block = FulfillRedemptionContinuation(
                                viewModel,
                                redemptionId,
                                state.redemptions,
                                state.history,
                                null
                            )
                        )
                    }
                }
            }
            6 -> (receiver as SearchViewModel).onQueryChanged(value as String)
            7 -> {
                val query = value as String
                val viewModel = receiver as SearchViewModel
                val state = viewModel.state
                val current = state.value
                // Every history entry equal to the query is removed, duplicates included. An
                // absent query leaves history unchanged, but the delete action still launches.
                val remaining = state.value.history.filter { it != query }
                state.value = current.copy(history = remaining)
                // Launched after the local removal, so the entry disappears from the screen at
                // once.
                viewModel.viewModelScope.launch(block = DeleteSearchAction(null, query, viewModel))
            }
            8 -> {
                val displayName = value as String
                val viewModel = receiver as SettingsViewModel
                val state = viewModel.state
                // Only the in-memory profile display name changes here.
                state.value = state.value.copy(
                    profile = state.value.profile.copy(displayName = displayName)
                )
            }
            else -> {
                // Any kind outside 0 to 8 lands here, so this branch assumes a TasksFilters value
                // and a TasksViewModel receiver.
                val filters = value as TasksFilters
                val viewModel = receiver as TasksViewModel
                val data = viewModel.currentData()
                if (data != null) {
                    // Tasks are refiltered from allData.tasks, the unfiltered set.
                    // hasActiveFilters is true whenever the filters differ from a default
                    // TasksFilters(), so passing TasksFilters() clears the flag.
                    val updated = data.copy(
                        tasks = TasksViewModel.applyFilters(viewModel.allData.tasks, filters),
                        filters = filters,
                        hasActiveFilters = filters != TasksFilters(),
                    )
                    viewModel.uiState.value = SuccessResult(updated)
                }
            }
        }
    }
}
