/*
 * Wraps the task and template endpoints of ApiClient with an offline fallback built on
 * PendingMutationSync. Each method first calls the API. When the call throws SyncInterrupt, writes
 * are queued with addPending along with their path, method and JSON body, and createTask and
 * confirmTask return local placeholders. getTasks stores the last fetched list under the keys
 * "tasks" and "all" and reads it back when a later fetch is interrupted. getTemplates,
 * createTemplate and useTemplate have no fallback, so SyncInterrupt reaches their callers.
 */
package app.remote

import api.ApiClient
import api.SyncInterrupt
import app.sync2.PendingMutationSync
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import ru.drabetra.klubochek.data.models.CreateTaskRequest
import ru.drabetra.klubochek.data.models.CreateTemplateRequest
import app.model2.Scope
import ru.drabetra.klubochek.data.models.Subtask
import ru.drabetra.klubochek.data.models.SubtaskInput
import ru.drabetra.klubochek.data.models.Task
import ru.drabetra.klubochek.data.models.TaskConfirmAck
import ru.drabetra.klubochek.data.models.TaskEditPatchRequest
import app.model2.TaskPriority
import ru.drabetra.klubochek.data.models.TaskResponse
import app.model2.TaskStatus
import ru.drabetra.klubochek.data.models.TaskTemplate as Template
import ru.drabetra.klubochek.data.models.TasksListResponse
import ru.drabetra.klubochek.data.models.TemplateCreatedAck
import ru.drabetra.klubochek.data.models.TemplatesResponse
import ru.drabetra.klubochek.data.models.ToggleSubtaskRequest
import ru.drabetra.klubochek.data.models.UpdateTaskRequest

class TaskRepository(
    private val api: ApiClient,
    private val offline: PendingMutationSync,
    private val json: Json
) {
    // Отдельный Json для тела PATCH при редактировании задачи
    private val editJson by lazy { Json { explicitNulls = false } }
    /**
     * A successful fetch is serialized with the shared json and stored before it is returned, so a
     * later interrupted call can decode it. If nothing is stored, the original SyncInterrupt is
     * rethrown.
     */
    suspend fun getTasks(): TasksListResponse {
        return try {
            val result = api.get<TasksListResponse>("/api/tasks")
            offline.insertPending("tasks", "all", json.encodeToString(TasksListResponse.serializer(), result))
            result
        } catch (e: SyncInterrupt) {
            val cached = offline.loadEntityPayload("tasks", "all")
            cached?.let { json.decodeFromString(TasksListResponse.serializer(), it) } ?: throw e
        }
    }

    suspend fun createTask(request: CreateTaskRequest): Task {
        return try {
            val resp = api.post<CreateTaskRequest, TaskResponse>("/api/tasks", request)
            resp.task
        } catch (e: SyncInterrupt) {
            val payload = json.encodeToString(CreateTaskRequest.serializer(), request)
            offline.addPending(path = "/api/tasks", method = "POST", body = payload)
            Task(
                "temp-${UUID.randomUUID()}",
                request.title ?: "",
                null,
                TaskStatus.TODO,
                TaskPriority.NORMAL,
                null,
                request.scope ?: Scope.FAMILY,
                null, null, null, null, null, null, null, null, null,
                emptyList(),
                emptyList(),
                null
            )
        }
    }

    suspend fun updateTask(taskId: String, request: UpdateTaskRequest) {
        try {
            api.patch<UpdateTaskRequest, Unit>("/api/tasks/$taskId", request)
        } catch (e: SyncInterrupt) {
            val payload = json.encodeToString(UpdateTaskRequest.serializer(), request)
            offline.addPending(path = "/api/tasks/$taskId", method = "PATCH", body = payload)
        }
    }

    suspend fun deleteTask(taskId: String) {
        try {
            api.delete("/api/tasks/$taskId")
        } catch (e: SyncInterrupt) {
            offline.addPending(path = "/api/tasks/$taskId", method = "DELETE", body = null)
        }
    }

    suspend fun confirmTask(taskId: String): TaskConfirmAck {
        return try {
            api.post<Map<String, String>, TaskConfirmAck>("/api/tasks/$taskId/confirm", emptyMap())
        } catch (e: SyncInterrupt) {
            // The queued body "{}" stands for the empty map sent online. The caller gets a default
            // TaskConfirmAck instead of the server's reply.
            offline.addPending(path = "/api/tasks/$taskId/confirm", method = "POST", body = "{}")
            TaskConfirmAck()
        }
    }

    suspend fun toggleSubtask(taskId: String, subtaskId: String, done: Boolean) {
        // A subtask with a local temp- id is skipped entirely, so nothing is sent or queued for
        // it.
        if (subtaskId.startsWith("temp-")) return
        val request = ToggleSubtaskRequest(subtaskId = subtaskId, done = done)
        try {
            api.patch<ToggleSubtaskRequest, Unit>("/api/tasks/$taskId/subtasks", request)
        } catch (e: SyncInterrupt) {
            val payload = json.encodeToString(ToggleSubtaskRequest.serializer(), request)
            offline.addPending(path = "/api/tasks/$taskId/subtasks", method = "PATCH", body = payload)
        }
    }

    suspend fun addSubtask(taskId: String, subtasks: List<Subtask>, title: String): Subtask {
        val tempId = "temp-${UUID.randomUUID()}"
        // The next position is one past the highest. Positions 0, 1 and 4 give 5, and an empty
        // list gives -1 + 1 = 0.
        val newPos = (subtasks.maxOfOrNull { it.position } ?: -1) + 1
        val newSubtask = Subtask(position = newPos, id = tempId, title = title, done = false)
        val updated = subtasks + newSubtask
        // The whole subtask list is sent, not just the new item. Every temp- id becomes null, so
        // the new subtask and any earlier local ones go without an id.
        val request = UpdateTaskRequest(subtasks = updated.map { SubtaskInput(id = if (it.id.startsWith("temp-")) null else it.id, title = it.title, done = it.done) })
        try { api.patch<UpdateTaskRequest, Unit>("/api/tasks/$taskId", request) }
        catch (e: SyncInterrupt) { offline.addPending("PATCH", "/api/tasks/$taskId", json.encodeToString(UpdateTaskRequest.serializer(), request)) }
        // Returns the local subtask with its temp- id whether the PATCH went through or was
        // queued.
        return newSubtask
    }

    suspend fun editTask(taskId: String, request: TaskEditPatchRequest, hasTemplate: Boolean) {
        // editJson leaves null properties out of the body, so only the fields that were set are
        // sent.
        val body = editJson.encodeToString(TaskEditPatchRequest.serializer(), request)
        val finalBody = if (hasTemplate) {
            // When the task has a template, the reward and recurrence fields are removed and the
            // object text is rebuilt by hand. For example, {"title":"A","rpReward":5} becomes
            // {"title":"A"}.
            val full = (editJson.parseToJsonElement(body) as JsonObject).toMutableMap()
            full.remove("rpReward"); full.remove("recurrence"); full.remove("recurrenceInterval")
            full.entries.joinToString(",", "{", "}") { "\"${it.key}\":${it.value}" }
        } else { body }
        // The same finalBody string is queued on interrupt, so a replay carries exactly the
        // attempted body.
        try { api.patch("/api/tasks/$taskId", finalBody) }
        catch (e: SyncInterrupt) { offline.addPending("PATCH", "/api/tasks/$taskId", finalBody) }
    }

    /**
     * There is no catch here, so an interrupted fetch throws SyncInterrupt to the caller instead
     * of falling back to stored data.
     */
    suspend fun getTemplates(): List<Template> {
        val resp = api.get<TemplatesResponse>("/api/templates")
        return resp.templates
    }

    suspend fun createTemplate(request: CreateTemplateRequest): TemplateCreatedAck {
        // Creation is not queued offline, so SyncInterrupt propagates.
        val ack = api.post<CreateTemplateRequest, TemplateCreatedAck>("/api/templates", request)
        return ack
    }

    suspend fun deleteTemplate(templateId: String) {
        // Deletion is queued with no body when interrupted.
        try { api.delete("/api/templates/$templateId") }
        catch (e: SyncInterrupt) { offline.addPending("DELETE", "/api/templates/$templateId", null) }
    }

    suspend fun useTemplate(templateId: String): Task {
        // There is no fallback, so no placeholder task is produced offline.
        val resp = api.post<Map<String, String>, TaskResponse>("/api/templates/$templateId/use", emptyMap())
        return resp.task
    }
}
