/*
 * Turns an existing task into a template by copying its title, note, priority, reward and subtask
 * titles into a CreateTemplateRequest. It sends the request through CreateTemplateCoroutine under
 * CoroutineHelper.apiCall. When the acknowledgement carries a template, that template is added to
 * owner.templates and shown right away. When it carries none, a full reload is started instead.
 * Failures only go to reportError.
 */
package app.ui.tasks

import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper
import app.format.SuccessResult as UiEvent
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.CreateTemplateRequest
import ru.drabetra.klubochek.data.models.Task

class SaveTaskAsTemplateCoroutine(
    private val task: Task,
    private val owner: TasksViewModel,
) {
    suspend fun run() {
        val task = task
        val checklist = task.subtasks
        // Only the subtask titles go into the template checklist, so other subtask fields are not
        // saved. For example, subtasks titled "Buy" and "Pack" become the checklist ["Buy",
        // "Pack"].
        val checklist2 = checklist.map { checklistItem -> checklistItem.title }
        val req = CreateTemplateRequest(
            task.title, task.note, task.priority,
            task.rpReward, checklist2
        )
        val tryResult = CoroutineHelper.apiCall(CreateTemplateCoroutine(owner, req)::run)
        val exception = tryResult.exceptionOrNull()
        if (exception == null) {
            val template = tryResult.getOrThrow().template
            if (template != null) {
                // owner.templates is replaced by a new list rather than changed in place. The
                // state copy below then picks up the list that includes the new template.
                owner.templates = owner.templates + template
                val data = owner.currentState()
                if (data != null) {
                    owner.tasksState.value = UiEvent(
                        data.copy(
                            templates = owner.templates,
                            toast = "Шаблон «${template.title}» сохранён"
                        )
                    )
                }
                val params = mapOf("templateId" to template.templateId)
                owner.logger.logEvent("template_created", params)
            } else {
                // With no template in the acknowledgement, the local list cannot be updated
                // directly, so LoadTasksCoroutine refetches the data. The reload is launched and
                // not awaited, so the toast below is posted on the state as it is now.
                owner.viewModelScope.launch {
                    LoadTasksCoroutine(owner)()
                }
                val data2 = owner.currentState()
                if (data2 != null) {
                    owner.tasksState.value = UiEvent(data2.copy(toast = "Шаблон сохранён"))
                }
                // The event is logged with no parameters because no template id is available in
                // this case.
                owner.logger.logEvent("template_created", emptyMap())
            }
        } else {
            val userError = ErrorMapper.userMessage(
                exception,
                "Задача не найдена — возможно, удалена",
                "Модуль «Задачи» выключен владельцем"
            )
            owner.reportError(userError)
        }
    }
}
