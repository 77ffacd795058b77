/*
 * Creates a family from name and description, then refreshes the profile, resetting busy and
 * isCreating in the view model's state on every path. A creation error ends the action with a
 * message from toMessage.
 */
package app.ui.family

import app.errors.ErrorMapper.toMessage
import app.util.safeCall
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.FamilyCreatedAck

internal class CreateFamilyAction(
    private val viewModel: CreateFamilyViewModel,
    private val name: String,
    private val description: String
) {
    suspend operator fun CoroutineScope.invoke() {
        val createdResult = safeCall { CreateFamilyRequest2(viewModel, name, description)() }
        createdResult.exceptionOrNull()?.let { error ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                busy = false, isCreating = false,
                message = toMessage(error, "Ресурс не найден")
            )
            return
        }
        val created: FamilyCreatedAck = createdResult.getOrThrow()
        val saved = safeCall { LoadProfileRequest(viewModel)() }.getOrDefault(false)
        viewModel._uiState.value = viewModel._uiState.value.copy(
            busy = false, isCreating = false,
            message = when {
                // The message clears if the refresh returned true or the ack already carries a
                // family; only when both are missing does the notice appear.
                saved || created.family != null -> null
                else -> "Семья создана — данные обновятся при появлении сети"
            }
        )
    }
}
