/*
 * Holds several screen callbacks in one function object, picking the behavior by an integer kind.
 * Each branch casts the loosely typed fields payload, context, first and second to the types it
 * needs. Kind 0 registers the app's navigation routes. Kinds 1, 2, 3 and 5 emit lazy grid or list
 * items. Kinds 4 and any value other than 0 to 6 return copied screen state, and kind 6 adds a
 * shopping list item from two text fields.
 */
package app.navigation

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import routegraph.composableLambdaInstance
import app.calendar.ui.CalendarData
import app.listdetail.ListDetailViewModel
import app.ui.assets.AssetEditViewModel
import app.ui.assets.AssetItemContent
import app.ui.assets.AssetsData
import app.ui.assets.ListIndexAccessor
import app.ui.scaffold.ActionLambda as ItemContentLambda
import app.ui.scaffold.ListItemAccessor
import app.errors.ErrorMapper
import holders.Holder
import investments.InvestmentsData
import investments.InvestmentsViewModel
import itemkeys.ItemKeySelector
import lazykeys.ListItemFactory
import rewards.RewardsData
import rewards.RewardsViewModel
import routegraph.composableRoute
import routing.NamedRouteArgument
import routing.RouteArgType
import routing.RouteArgTypes
import routing.RouteArgument
import routing.RouteController
import routing.RouteGraphBuilder
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.RedemptionUpdateAck
import ru.drabetra.klubochek.data.models.ShoppingList
import app.di.TaggedLambda as KeySelector
import ui.goals.GoalStatusFilter
import ui.goals.GoalsData
import ui.goals.GoalsViewModel

/**
 * The meaning of payload, context, first and second depends entirely on kind, so a caller must
 * pass values whose runtime types match the casts in that kind's branch, or invoke throws
 * ClassCastException.
 */
class NavigationLambda(val payload: Any?, val context: Any?, val first: Any?, val second: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Builds the grid item callback for kind 1: items go to payload, controller to context, text
     * to first and state to second, matching the casts in branch 1.
     */
    constructor(items: List<*>, text: String?, controller: RouteController, state: MutableState<*>) : this(items, controller, text, state, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Dispatch has no guard, so any kind outside 0 to 6, for example 9, falls through to the
        // rewards branch.
        return when (kind) {
            0 -> {
                val s = arg as RouteGraphBuilder
                val me = payload as MeResponse
                val ctx = context as RouteController
                // Each screen route gets a RouteContent bound to the same user response and
                // controller, with the trailing number choosing which screen body it renders.
                s.composableRoute("dashboard", content = composableLambdaInstance(-1449145102, true, RouteContent(me, ctx, 5)))
                s.composableRoute("tasks", content = composableLambdaInstance(-2006346853, true, RouteContent(me, ctx, 12)))
                // Route arguments fall back to the id type when the builder left none set
                val taskIdHolder = Holder(10)
                val idType = RouteArgTypes.idType
                val taskIdArg = taskIdHolder.value as Holder
                taskIdArg.value = idType
                val taskIdType = taskIdArg.value as RouteArgType? ?: idType
                val taskIdArguments = listOf(NamedRouteArgument("taskId", RouteArgument(taskIdType)))
                val enterSpec = first as TweenSpec<*>
                val exitSpec = second as TweenSpec<*>
                // Both detail routes take the same four RouteTransition wrappers: enterSpec for
                // the first and last, exitSpec for the middle two.
                s.composableRoute(
                    "tasks/{taskId}",
                    taskIdArguments,
                    RouteTransition(enterSpec, 4),
                    RouteTransition(exitSpec, 5),
                    RouteTransition(exitSpec, 6),
                    RouteTransition(enterSpec, 7),
                    composableLambdaInstance(1943704698, true, RouteContent(me, ctx, 13))
                )
                s.composableRoute("calendar", content = composableLambdaInstance(1598788953, true, RouteContent(me, ctx, 14)))
                s.composableRoute("lists", content = composableLambdaInstance(1253873208, true, RouteContent(me, ctx, 0)))
                // Repeats the task route's argument setup so listId resolves to the same idType.
                val listIdArg = Holder(10).value as Holder
                listIdArg.value = idType
                val listIdType = listIdArg.value as RouteArgType? ?: idType
                s.composableRoute(
                    "lists/{listId}",
                    listOf(NamedRouteArgument("listId", RouteArgument(listIdType))),
                    RouteTransition(enterSpec, 8),
                    RouteTransition(exitSpec, 9),
                    RouteTransition(exitSpec, 10),
                    RouteTransition(enterSpec, 11),
                    composableLambdaInstance(908957463, true, RouteContent(me, ctx, 1))
                )
                s.composableRoute("menu", content = composableLambdaInstance(564041718, true, RouteContent(me, ctx, 2)))
                s.composableRoute("budget", content = composableLambdaInstance(219125973, true, RouteContent(me, ctx, 3)))
                s.composableRoute("goals", content = composableLambdaInstance(-125789772, true, RouteContent(me, ctx, 4)))
                s.composableRoute("personal", content = composableLambdaInstance(-470705517, true, RouteContent(me, ctx, 6)))
                s.composableRoute("rewards", content = composableLambdaInstance(-86841049, true, RouteContent(me, ctx, 7)))
                s.composableRoute("search", content = composableLambdaInstance(-431756794, true, RouteContent(me, ctx, 8)))
                s.composableRoute("settings", content = composableLambdaInstance(-776672539, true, RouteContent(me, ctx, 9)))
                s.composableRoute("assets", content = composableLambdaInstance(-1121588284, true, RouteContent(me, ctx, 10)))
                s.composableRoute("investments", content = composableLambdaInstance(-1466504029, true, RouteContent(me, ctx, 11)))
                // The family creation route is the only one registered here whose content takes
                // the user response without the controller.
                s.composableRoute("family/create", content = composableLambdaInstance(-1811419774, true, CreateFamilyRouteContent(me)))
                Unit
            }
            1 -> {
                val m = arg as LazyGridScope
                // Grid items take keys from ListItemFactory over the same list that supplies the
                // count, so key lookups by index stay within items.size.
                val selector = KeySelector(17)
                val items = payload as List<*>
                val count = items.size
                val key = ListItemFactory(5, selector, items)
                val contentType = ListItemAccessor(items, 0)
                val ctx = context as RouteController
                val toast = second as MutableState<*>
                val keyFn = first as String?
                m.items(count, key, null, contentType, composableLambdaInstance(699646206, true, ItemContentLambda(items, keyFn, ctx, toast, 0)))
                Unit
            }
            2 -> {
                val n = arg as LazyListScope
                val state = payload as AssetsData
                // ArrayList copies assetsForTab, so the count, key factory, content type accessor
                // and item content all index one snapshot even if the tab's list is replaced while
                // composing.
                val filtered = ArrayList(state.assetsForTab)
                val selector = KeySelector(18)
                val count = filtered.size
                val type = ListItemFactory(6, selector, filtered)
                val contentType = ListIndexAccessor(filtered, 0)
                val editor = context as AssetEditViewModel
                val firstState = first as MutableState<*>
                val secondState = second as MutableState<*>
                // This list overload of items takes no span argument, unlike the grid calls in
                // kinds 1 and 3, which pass null.
                n.items(count, type, contentType, composableLambdaInstance(-632812321, true, AssetItemContent(filtered, state, editor, firstState, secondState, 0)))
                Unit
            }
            3 -> {
                val o = arg as LazyGridScope
                val selector = KeySelector(23)
                val result = payload as ArrayList<*>
                val count = result.size
                val type = ListItemFactory(11, selector, result)
                val contentType = ListIndexAccessor(result, 3)
                val byDate = first as Map<*, *>
                val onPrev = second as Function1<*, *>
                val state = context as CalendarData
                // Calendar cells receive the day-to-entries map and the onPrev callback alongside
                // the shared calendar data.
                o.items(count, type, null, contentType, composableLambdaInstance(699646206, true, ItemContentLambda(result, state, byDate, onPrev, 1)))
                Unit
            }
            4 -> {
                val q = arg as GoalsData
                val vm = payload as GoalsViewModel
                // The visible goals are recomputed from the view model's full list with the active
                // filter, matching the filter value reset below.
                val filteredGoals = GoalsViewModel.filterGoals(vm.goals, GoalStatusFilter.ACTIVE)
                // The selected goal is swapped only when its id equals first: with selected id
                // "g1" and first "g1", second replaces it, and that may be null, which clears the
                // selection. A null selection stays null.
                val selected = q.selectedGoal?.let { if (it.id == first as String?) second as Goal? else it }
                // context must be a non-null Throwable here, or the cast throws. Loading always
                // ends, and the filter is reset to the active goals.
                q.copy(allGoals = vm.goals, goals = filteredGoals, selectedGoal = selected, refreshing = false, toast = ErrorMapper.toMessage(context as Throwable, "Цель не найдена — возможно, удалена", "Модуль «Цели» выключен владельцем"), filter = GoalStatusFilter.ACTIVE)
            }
            5 -> {
                val v = arg as LazyListScope
                val data = payload as InvestmentsData
                // Only holdings that pass the data's own filter are shown, and that filtered list
                // feeds the count, keys and content together.
                val filteredHoldings = data.getFilteredInvestments()
                val selector = ItemKeySelector(2)
                val count = filteredHoldings.size
                val type = ListItemFactory(15, selector, filteredHoldings)
                val contentType = ListIndexAccessor(filteredHoldings, 4)
                val viewModel = context as InvestmentsViewModel
                val firstState = first as MutableState<*>
                val secondState = second as MutableState<*>
                v.items(count, type, contentType, composableLambdaInstance(-632812321, true, AssetItemContent(filteredHoldings, data, viewModel, firstState, secondState, 1)))
                Unit
            }
            6 -> {
                val nameState = first as MutableState<String>
                // A blank name such as "  " skips the add and leaves both fields unchanged.
                if (!nameState.value.isBlank()) {
                    val listId = (context as ShoppingList).id
                    val itemName = nameState.value
                    val quantityState = second as MutableState<String>
                    // A quantity that is not an integer, such as "" or "two", becomes null instead
                    // of failing, so the item is still added without a quantity: name "Milk" with
                    // quantity "2" adds ("Milk", 2).
                    val qty = quantityState.value.toIntOrNull()
                    (payload as ListDetailViewModel).addItem(listId, itemName, qty)
                    // Both fields are cleared only after addItem is called, ready for the next
                    // entry.
                    nameState.value = ""
                    quantityState.value = ""
                }
                Unit
            }
            else -> {
                val w = arg as RewardsData
                val updatedState = w.state
                val emojis = RewardsViewModel.EMOJIS
                val you = payload as RewardsViewModel
                val redemption = context as Redemption
                val isMe = you.isOwnRedemption(redemption)
                // The acknowledgement in first is cast only for the user's own redemption, so for
                // someone else's it can be of any type.
                val adoptedBalance = if (isMe) (first as RedemptionUpdateAck).newBalance else null
                // With a balance of 120 and an acknowledged newBalance of 90, the user's own
                // redemption yields 90. Anyone else's leaves 120, as does a null newBalance.
                val balance = adoptedBalance ?: w.state.myRpBalance
                // Refreshing ends here whatever the balance outcome, and second supplies the toast
                // text, null for none.
                w.copy(state = updatedState.copy(myRpBalance = balance), refreshing = false, toast = second as String?)
            }
        }
    }
}
