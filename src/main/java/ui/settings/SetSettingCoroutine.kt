package ui.settings

/**
 * Suspend block run by [SetFamilyModuleCoroutine].
 */
class SetSettingCoroutine(
    private val viewModel: SettingsViewModel,
    private val key: String,
    private val enabled: Boolean,
) {
    /** Toggles the family module. */
    suspend operator fun invoke() {
        // Passes key and flag unchanged. The caller updates local state only after this returns.
        viewModel.familyRepo.toggleModule(key, enabled)
    }
}
