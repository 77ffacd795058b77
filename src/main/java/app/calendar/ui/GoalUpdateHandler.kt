/*
 * Handles two callbacks with one class: closing a dialog and routing its result, or applying a
 * progress change to a goal. The progress path checks and sets the view model's busy flag,
 * rewrites the goal in viewModel.goals at once, publishes a DebtPaidEvent and then launches
 * SubmitProgressCoroutine in viewModelScope. Every early exit reports false through
 * BooleanResultCallback.
 */
package app.calendar.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.functions.OneArgFunction
import app.functions.TwoArgFunction
import app.resume.CoroutineLauncher
import app.session.DebtPaidEvent
import ui.goals.GoalsViewModel
import ui.goals.SubmitProgressCoroutine
import ru.drabetra.klubochek.data.models.Goal

// kind 0 handles a dialog result, kind 1 applies a progress change to a goal
internal class GoalUpdateHandler private constructor(
    private val kind: Int,
    val handler: Any,
    val visibleState: MutableState<Boolean>,
    val extra: Any
) : TwoArgFunction<Any?, Any?, Unit> {
    constructor(
        d: OneArgFunction<String, Unit>,
        c: MutableState<Boolean>,
        e: MutableState<String>
    ) : this(0, d, c, e)
    constructor(d: GoalsViewModel, e: Goal, c: MutableState<Boolean>) : this(1, d, c, e)
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val value = first as String?
                val error = second as String?
                val entries = dialogEntries
                // The dialog is hidden before the result is inspected, so it closes whether the
                // result is an error, a value or neither.
                visibleState.value = false
                // An error wins: it is written into the error state and any value is dropped; with
                // both null nothing else happens.
                if (error != null) {
                    val errorState = extra as MutableState<String>
                    errorState.value = error
                } else {
                    if (value != null) {
                        (handler as OneArgFunction<String, Unit>).invoke(value)
                    }
                }
            }
            else -> {
                val amount = first as Double
                val comment = second as String?
                val goal = extra as Goal
                val callback = BooleanResultCallback(visibleState, 13)
                val viewModel = handler as GoalsViewModel
                val goalId = goal.id
                if (amount == 0.0) {
                    callback.invoke(false)
                    return
                }
                val busy = viewModel.busyHolder
                // A submission already in flight makes this call report false without changing
                // anything.
                if (busy.value) {
                    callback.invoke(false)
                    return
                }
                busy.value = true
                val goals = viewModel.goals
                val current = goals.firstOrNull { it.id == goalId }
                // The busy flag was set above, so it must be cleared here or later updates would
                // stay blocked.
                if (current == null) {
                    busy.value = false
                    callback.invoke(false)
                    return
                }
                val progress = current.progress
                // Progress never goes below zero: progress 3.0 with amount -5.0 stores 0.0.
                val newProgress = (progress + amount).coerceAtLeast(0.0)
                val updated = current.copy(progress = newProgress)
                val updatedGoals = viewModel.goals.map { if (it.id == goalId) updated else it }
                viewModel.goals = updatedGoals
                val event = DebtPaidEvent(viewModel, goalId, updated, 5)
                viewModel.updateContent(event)
                val scope = viewModel.viewModelScope
                val job = SubmitProgressCoroutine(viewModel, goalId, amount, comment, callback, current, null)
                CoroutineLauncher.launch(scope, null, null, job, 3)
            }
        }
    }
}
