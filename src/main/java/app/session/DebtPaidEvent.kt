/*
 * Holds three untyped captured values and, when called with a previous value, runs one of eleven
 * branches picked by kind. Some branches are pure state updates that return a copy (vault PIN
 * fields, budget debts, goals, lists). Others add keyed items to a LazyListScope, attach a
 * lifecycle observer and return a disposer, or run callbacks and return Unit. Each branch casts
 * first, second, third and prev to the types it needs, so a mismatch with kind throws
 * ClassCastException; kinds above 9 all take the last branch.
 */
package app.session

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.animation.ObserverDisposer
import app.calendar.ui.addTask
import app.lifecycle.ScreenLifecycleObserver
import app.listdetail.ListDetailViewModel
import app.listdetail.ListsData
import app.model2.TaskStatus
import app.notes.GoalState
import app.ui.budget.BudgetData
import app.ui.tasks.TasksViewModel
import ru.drabetra.klubochek.core.auth.SessionVault.VaultData
import ru.drabetra.klubochek.data.models.Debt
import ru.drabetra.klubochek.data.models.DebtPayAck
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.Task
import ui.goals.GoalsData
import ui.goals.GoalsViewModel
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.jvm.internal.Ref

/** Actions over three captured values; [kind] picks the specialisation. */
class DebtPaidEvent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(prev: Any?): Any? {
        return when (kind) {
            0 -> { // Vault: store PIN salt and hash as hex
                val p = prev as VaultData
                // Each byte is masked to 0–255 and written as two lowercase hex digits, so byte -1
                // becomes "ff" and a 16-byte salt gives 32 characters; first is unused here.
                val salt = second as ByteArray
                p.copy(
                    pinSaltHex = salt.joinToString("") { "%02x".format(it.toInt() and 0xff) },
                    pinHashHex = (third as ByteArray).joinToString("") { "%02x".format(it.toInt() and 0xff) },
                )
            }
            1 -> { // Budget debt paid
                val p = prev as BudgetData
                val ack = first as DebtPayAck
                val debt = third as Debt
                // A full payment removes every debt with the paid debtId; otherwise only matching
                // entries are replaced by withPaidRub with the acknowledged amount.
                val debts = if (ack.fullPayment) {
                    p.debts.filterNot { it.debtId == debt.debtId }
                } else {
                    p.debts.map {
                        if (it.debtId == debt.debtId) it.withPaidRub(ack.paidRub) else it
                    }
                }
                p.copy(debts = debts, message = second as String?)
            }
            2 -> { // List cards
                // Items are keyed by id, and Compose lazy lists require unique keys, so two items
                // with the same id fail when laid out.
                val list = first as List<DisplayListItem>
                (prev as LazyListScope).items(
                    list,
                    key = { it.id },
                ) { item ->
                    ListCard(
                        item = item,
                        names = second as Map<String, String>,
                        onTick = third as (String) -> Unit,
                    )
                }
            }
            3 -> { // Picked time applied to the selected date
                // The picked time is joined with the date part of second, so 14:30 and a selection
                // at 09:00 on some day give 14:30 on that day; the callback runs before the flag
                // in third is set to false.
                val time = prev as LocalTime
                (first as (Any?) -> Any?).invoke(time.atDate((second as LocalDateTime).toLocalDate()))
                (third as MutableState<Boolean>).value = false
                Unit
            }
            // Delegates to addTask with the three captured values; prev is ignored.
            4 -> addTask(first as List<Task>, second as (Any?) -> Any?, third as MutableState<Boolean>)
            5 -> { // Goals with selectedGoal
                val p = prev as GoalsData
                val f = first as GoalsViewModel
                val filtered = GoalsViewModel.filterGoals(f.goals, p.filter)
                // A null selection stays null; a selection whose id equals second is swapped for
                // the Goal in third, and any other selection is kept.
                val newSel = p.selectedGoal?.let { sg ->
                    if (sg.id == second as String) third as Goal else sg
                }
                p.copy(goals = filtered, allGoals = f.goals, selectedGoal = newSel)
            }
            6 -> { // ListsData after a partly failed delete
                val p = prev as ListsData
                val f = first as ListDetailViewModel
                // The toast count comes from the IntRef and the list size, so 2 and a five-item
                // list read as 2 of 5 items.
                p.copy(
                    lists = f.filterWithCurrent(f.lists),
                    archived = f.archivedLists(f.lists),
                    toast = "Не удалось удалить ${(second as Ref.IntRef).element} из ${(third as ArrayList<*>).size} пунктов",
                )
            }
            7 -> { // Observe lifecycle for the list detail screen
                val vm = second as ListDetailViewModel
                val observer = ScreenLifecycleObserver(1, vm, third as MutableState<Boolean?>)
                val owner = first as LifecycleOwner
                // The observer is attached before the ObserverDisposer is built from the same
                // owner and observer; that disposer is the branch's result.
                owner.lifecycle.addObserver(observer)
                ObserverDisposer(3, owner, observer)
            }
            8 -> { // Goal tree items
                val nodes = (first as GoalState).items
                (prev as LazyListScope).items(
                    nodes,
                    key = { it.goal.id },
                ) { node ->
                    GoalNode(
                        node = node,
                        selectedId = second as MutableState<String?>,
                        serverMessage = third as MutableState<String>,
                    )
                }
            }
            9 -> { // Observe lifecycle for the tasks screen
                val vm = second as TasksViewModel
                val observer = ScreenLifecycleObserver(2, vm, third as MutableState<Boolean?>)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                ObserverDisposer(5, owner, observer)
            }
            else -> { // Task status changed
                // prev is the newly chosen status; the update for the task's id is issued before
                // third is cleared to null.
                val newStatus = prev as TaskStatus
                val task = second as Task
                (first as TasksViewModel).updateStatus(task.taskId, newStatus)
                (third as MutableState<Task?>).value = null
                Unit
            }
        }
    }
}
