package app.ui.tasks

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper
import app.model2.Role2
import app.util.suspendRunCatching
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.Subtask
import ru.drabetra.klubochek.data.models.Task
import ru.drabetra.klubochek.data.models.TaskEventRef
import ru.drabetra.klubochek.data.models.TaskTemplate
import ru.drabetra.klubochek.data.models.TasksListResponse

// Names the task screens use for members that the models and the shared helpers hold under
// other names, and the few helpers that they call and nothing else defines.

internal typealias TaskViewModel = TasksViewModel

internal val Task.taskId: String get() = id
internal val Task.dueDate: String? get() = dueAt
internal val TaskEventRef.taskTitle: String get() = title
internal val TaskTemplate.templateId: String get() = id
internal val Subtask.key: Int get() = position
internal val FamilyMember.memberId: String get() = id
internal val FamilyMember.userId: String? get() = memberUserId

internal fun TasksListResponse.withTasks(tasks: List<Task>): TasksListResponse = copy(tasks = tasks)

// Managing (small tasks, templates of others) is for every role but CHILD, as canAccess.
internal fun Role2.canManage(): Boolean = canAccess()
internal fun Role2.isAdult(): Boolean = canAccess()

internal fun ErrorMapper.toUiError(error: Throwable, notFoundMessage: String, moduleMessage: String): String =
    toMessage(error, notFoundMessage, moduleMessage)

internal fun ErrorMapper.userMessage(t: Throwable, notFoundMsg: String, moduleOffMsg: String): String =
    toMessage(t, notFoundMsg, moduleOffMsg)

internal fun Throwable.toUserMessage(notFoundMessage: String, taskDisabledMessage: String): String =
    ErrorMapper.toMessage(this, notFoundMessage, taskDisabledMessage)

internal suspend fun <T> CoroutineHelper.apiCall(block: suspend () -> T): Result<T> = suspendRunCatching { block() }

/** Russian plural form of [n]: one (1, 21), few (2–4, 22–24) or many (0, 5–20, 11–14). */
internal fun pluralRu(n: Int, one: String, few: String, many: String): String =
    app.util.PluralForms.pick(n, one, few, many)
