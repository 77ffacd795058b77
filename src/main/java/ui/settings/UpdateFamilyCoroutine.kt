package ui.settings

import app.errors.ErrorMapper

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import ru.drabetra.klubochek.data.models.UpdateFamilyRequest

/**
 * Coroutine body that updates the family and reports `family_updated`.
 */
class UpdateFamilyCoroutine(
    private val viewModel: SettingsViewModel,
    private val name: String,
    private val description: String,
) {
    /**
     * Updates the family on the server and mirrors the result into state on success.
     *
     * Maps a blank name to null so the request leaves the family name as it is,
     * marks the family state as saving, calls the API, and on success updates
     * only the name/emoji fields in FamilyUiState while preserving others.
     * Emits an analytics event and a success message, or a readable error on failure.
     */
    /** The same, launched with its scope. */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.uiStateFlow.update { it.copy(family = it.family.copy(saving = true)) }
        // Blank or whitespace-only names become null, e.g. "  " gives null, so the request carries
        // no name and the current one is kept.
        val req = UpdateFamilyRequest(name.trim().ifBlank { null }, description)
        runCatching { UpdateFamilyCallCoroutine(viewModel, req).invoke() }
            .onSuccess {
                viewModel.uiStateFlow.update {
                    // A null field in the request keeps the current value. If no family is loaded,
                    // the family stays null and only saving is cleared.
                    it.copy(family = it.family.copy(family = it.family.family?.copy(
                            name = req.name ?: it.family.family.name,
                            emoji = req.emoji ?: it.family.family.emoji,
                        ), saving = false,
                    ))
                }
                // A missing name is logged as an empty string.
                viewModel.logger.i("family_updated", mapOf("name" to (req.name ?: "")))
                viewModel.showMessage("Семья обновлена")
            }
            .onFailure { e ->
                if (e is CancellationException) throw e
                viewModel.uiStateFlow.update {
                    // Saving is cleared on failure too, so the form never stays stuck in the
                    // saving state.
                    it.copy(family = it.family.copy(saving = false))
                }
                viewModel.showMessage(
                    ErrorMapper.toReadableMessage(
                        e,
                        notFound = "Ресурс не найден",
                    )
                )
            }
    }
}
