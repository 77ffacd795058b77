/*
 * Turns several screen actions into one two-argument function: the integer kind picks a branch,
 * and that branch casts the target and both arguments before using them. One branch rewrites a
 * form held in Compose state. One folds an emitted context element into a running count. The rest
 * launch a coroutine on the target view model's scope, passing it a request and the callback from
 * the second argument. Every branch returns Unit except the counting one, which returns the
 * updated Int.
 */
package app.ui.budget

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.dashboard.ActionCallback
import app.listdetail.CreateListAndNotifyCoroutine
import app.listdetail.ListDetailViewModel
import app.listdetail.ListForm
import app.notes.CreateNoteAction
import app.notes.NotesViewModel
import app.ui.tasks.CreateTaskCoroutine
import app.ui.tasks.TasksViewModel
import java.time.LocalDate
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.CreateGoalRequest
import ru.drabetra.klubochek.data.models.CreateListRequest
import ru.drabetra.klubochek.data.models.CreateNoteRequest
import ru.drabetra.klubochek.data.models.CreateTaskRequest
import ui.goals.CreateGoalFlow
import ui.goals.GoalsViewModel

/**
 * A two-argument function bound to [target]; [kind] selects which of its bodies runs.
 * The runner casts [target] and the arguments as needed per kind.
 */
internal class ActionLambda(val target: Any, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Any kind outside 0 to 4 falls through to the last branch, which launches
     * CreateTaskCoroutine; an argument of the wrong type fails with ClassCastException at its
     * cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val t = target
        when (kind) {
            0 -> {
                // Sets the date text and the date of the form, keeping its other fields.
                val dt = p1 as String
                val d = p2 as LocalDate
                val fmt = BudgetComposables.dateFormatter
                val tf = t as MutableState<TransactionForm>
                // Assigning a new copied value, not mutating the old one, is what lets readers of
                // the MutableState see the change.
                tf.value = tf.value.copy(dateText = dt, date = d)
                return Unit
            }
            1 -> {
                // Checks an emitted context element against the collector's context:
                // Int.MIN_VALUE on a mismatch, else the count plus one; a Job must
                // descend from the collector's Job.
                var r = p1 as Int
                val value = p2 as L0.g

                val key = value.key
                val beforeSize = (t as j1.B_2).c.get(key)
                // This is an identity comparison, so only this one key object takes the parent
                // walk; every other key compares the two elements by identity.
                if (key === f1.b0_2.b) {
                    val expectedChild = beforeSize as f1.c0_2?
                    var parent = value as f1.c0_2?
                    var actualChild: f1.c0_2? = null
                    // The walk stops at the expected element or at the first element that is not
                    // k1.r_2; running off the top leaves actualChild null.
                    while (parent != null) {
                        if (parent === expectedChild || parent !is k1.r_2) {
                            actualChild = parent
                            break
                        }
                        // Steps past the scope coroutine to its parent
                        val handle = f1.k0_2.c.get(parent) as f1.m_2?
                        parent = handle?.parent
                    }
                    // Example: if expected is null and the walk reaches null, the check passes
                    // with no increment; if expected is X and the walk stops at X, it passes and
                    // adds one; stopping anywhere else throws.
                    if (actualChild !== expectedChild) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of " + actualChild + ", expected child of " + expectedChild + ".\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    if (expectedChild != null) r++
                } else if (value !== beforeSize) {
                    // Starting from 0, two matching elements give 2, while a single mismatch sets
                    // Int.MIN_VALUE whatever the earlier count was.
                    r = Int.MIN_VALUE
                } else {
                    r++
                }
                return r
            }
            2 -> {
                val request = p1 as CreateGoalRequest
                val onDone = p2 as () -> Unit
                // CreateGoalFlow gets this wrapper with kind 3 rather than onDone itself.
                val cb = ActionCallback(3, onDone)
                val vm = t as GoalsViewModel

                // Starts the save only when none is running
                if (!vm.busy.value) {
                    // The flag is set before launch, so a call that arrives before the coroutine
                    // runs is ignored; nothing in this method resets it.
                    vm.busy.value = true
                    vm.viewModelScope.launch(
                        block = CreateGoalFlow(vm, request, cb)
                    )
                }
                return Unit
            }
            3 -> {
                val publish = p2 as (Any?) -> Unit
                val f = p1 as ListForm
                // Only title, emoji, scope and hiddenFrom are copied from the form into the
                // request.
                val req = CreateListRequest(
                    f.title,
                    f.emoji,
                    f.scope,
                    f.hiddenFrom
                )

                // Unlike the goal branch, this branch and the next two have no busy check, so each
                // call launches a separate coroutine.
                val lifecycleScope = (t as ListDetailViewModel).viewModelScope
                lifecycleScope.launch(block = CreateListAndNotifyCoroutine(
                    t,
                    req,
                    publish
                ))
                return Unit
            }
            4 -> {
                val body = p2 as (Any?) -> Unit
                val req = p1 as CreateNoteRequest
                val viewModelScope = (t as NotesViewModel).viewModelScope
                viewModelScope.launch(block = CreateNoteAction(t, req, body))
                return Unit
            }
            else -> {
                val cb = p2 as (Any?) -> Unit
                val req = p1 as CreateTaskRequest
                (t as TasksViewModel).viewModelScope.launch(
                    block = CreateTaskCoroutine(
                        t,
                        req,
                        cb
                    )
                )
                return Unit
            }
        }
    }
}
