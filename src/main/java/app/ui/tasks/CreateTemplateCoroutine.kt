package app.ui.tasks

import ru.drabetra.klubochek.data.models.CreateTemplateRequest
import ru.drabetra.klubochek.data.models.TemplateCreatedAck

/**
 * Suspend wrapper that passes a template creation request to the view model's task repository and
 * returns the acknowledgement it yields unchanged.
 */
class CreateTemplateCoroutine(
    private val owner: TasksViewModel,
    private val request: CreateTemplateRequest,
) {
    suspend fun run(): TemplateCreatedAck {
        val repository = owner.taskRepository
        val templateRequest = request
        return repository.createTemplate(templateRequest)
    }
}
