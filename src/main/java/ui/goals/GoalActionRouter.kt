/*
 * Routes one edit of a note, list, goal or task to the view model that saves it. kind decides how
 * owner, target, p1 and p2 are cast. Each branch builds that type's request and starts the save in
 * the owner's viewModelScope, passing p2 on as the completion callback. A kind that does not match
 * the runtime types of its arguments fails with ClassCastException. Only the goal branch guards
 * against overlapping saves, through the shared busyHolder flag.
 */
package ui.goals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.ActionCallback
import app.listdetail.Edit as EditAction
import app.listdetail.ListDetailViewModel
import app.listdetail.ListForm
import app.listdetail.updateListAction
import app.model2.Scope
import app.notes.NotesViewModel
import app.notes.UpdateNoteAction
import app.ui.tasks.EditTaskCoroutine
import app.ui.tasks.TasksViewModel
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.CreateTaskRequest
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.Note
import ru.drabetra.klubochek.data.models.Task
import ru.drabetra.klubochek.data.models.TaskEditPatchRequest
import ru.drabetra.klubochek.data.models.UpdateGoalRequest
import ru.drabetra.klubochek.data.models.UpdateListRequest
import ru.drabetra.klubochek.data.models.UpdateNoteRequest

internal class GoalActionRouter(
    private val owner: ViewModel,
    private val target: Any,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * The kinds are 0 for goal, 1 for list, 2 for note and any other value for task. p1 carries
     * the request or form and p2 the completion callback.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            2 -> {
                val request = p1 as UpdateNoteRequest
                val onDone = p2 as (Any?) -> Unit
                val note = target as Note
                val owner = this.owner as NotesViewModel
                // There is no busy check here, so each call launches another UpdateNoteAction.
                owner.viewModelScope.launch { UpdateNoteAction(owner, note.id, request, onDone).invoke(this) }
            }
            1 -> {
                val form = p1 as ListForm
                val onDone = p2 as (Any?) -> Unit
                val edit = target as EditAction
                val shoppingList = edit.list
                val owner = this.owner as ListDetailViewModel
                // The list id and scope come from the Edit target, while title, emoji and
                // hiddenFrom come from the form.
                owner.viewModelScope.launch {
                    // hiddenFrom is sent only for FAMILY lists; for any other scope it goes as
                    // null even if the form filled it.
                    owner.updateListAction(
                        shoppingList.id,
                        UpdateListRequest(
                            title = form.title,
                            emoji = form.emoji,
                            hiddenFrom = if (shoppingList.scope == Scope.FAMILY) form.hiddenFrom else null,
                        ),
                        onDone,
                    )
                }
            }
            0 -> {
                val request = p1 as UpdateGoalRequest
                // Unlike the other branches, this one expects a no-argument callback.
                val onDone = p2 as () -> Unit
                val goal = target as Goal
                val callback = ActionCallback(2, onDone)
                val owner = this.owner as GoalsViewModel
                // Ignore the edit while another goal update is still running.
                if (!owner.busyHolder.value) {
                    // UpdateGoalAction clears this flag after it finishes, on success or failure.
                    // A second call before then does nothing, and its onDone never runs.
                    owner.busyHolder.value = true
                    owner.viewModelScope.launch {
                        UpdateGoalAction(owner, goal.id, request, callback).invoke()
                    }
                }
            }
            else -> {
                // Task edits arrive as a CreateTaskRequest and are copied field by field into a
                // TaskEditPatchRequest.
                val request = p1 as CreateTaskRequest
                val onDone = p2 as (Any?) -> Unit
                val task = target as Task
                val owner = this.owner as TasksViewModel
                owner.viewModelScope.launch {
                    // recurrenceInterval is sent only when recurrence is set, and hiddenFrom only
                    // for the FAMILY scope. Any other scope sends hiddenFrom as null.
                    EditTaskCoroutine(
                        owner,
                        task.id,
                        TaskEditPatchRequest(
                            title = request.title,
                            note = request.note,
                            priority = request.priority,
                            dueAt = request.dueAt,
                            scope = request.scope,
                            assigneeId = request.assigneeId,
                            rpReward = request.rpReward,
                            recurrence = request.recurrence,
                            recurrenceInterval = request.recurrence?.let { request.recurrenceInterval },
                            hiddenFrom = request.scope.takeIf { it == Scope.FAMILY }?.let { request.hiddenFrom },
                        ),
                        onDone,
                    ).invoke()
                }
            }
        }
    }
}
