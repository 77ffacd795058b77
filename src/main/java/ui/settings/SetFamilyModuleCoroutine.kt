package ui.settings

import app.errors.ErrorMapper
import app.util.runSuspendCatching

import kotlinx.coroutines.flow.update

/**
 * Coroutine body that enables or disables a family module, maps the modules in
 * `FamilyUiState`, and reports `family_module_changed`.
 */
class SetFamilyModuleCoroutine(
    private val viewModel: SettingsViewModel,
    private val key: String,
    private val enabled: Boolean,
) {
    /**
     * Switches the family module and reflects the result in FamilyUiState.
     *
     * Marks the family state as saving, then sends the request. Only on success does it
     * set the requested module's flag in the local module list and emit analytics; on
     * failure it shows a readable error.
     */
    suspend operator fun invoke() {
        // Saving is set before the call and cleared in both branches.
        viewModel.uiStateFlow.update { it.copy(family = it.family.copy(saving = true)) }
        runSuspendCatching { SetSettingCoroutine(viewModel, key, enabled).invoke() }
            .onSuccess {
                viewModel.uiStateFlow.update {
                    // Only the module whose key matches changes, and the others keep their flags.
                    // A null module list becomes empty. A null family stays null.
                    it.copy(family = it.family.copy(
                            family = it.family.family?.copy(modules = it.family.family.modules?.map { m ->
                                        if (m.key == key) m.copy(enabled = enabled) else m
                                    } ?: emptyList(),
                            ),
                            saving = false,
                        ),
                    )
                }
                // The flag is logged as the text "true" or "false".
                viewModel.logger.i("family_module_changed", mapOf("key" to key, "value" to enabled.toString()))
            }
            .onFailure { e ->
                viewModel.uiStateFlow.update {
                    // Saving is cleared on failure too, otherwise the toggle would stay locked.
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
