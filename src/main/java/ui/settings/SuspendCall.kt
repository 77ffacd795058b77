package ui.settings

/**
 * Сохраняет [value] по ключу [key] без ключа модуля.
 */
suspend fun SecurityAsync(
    viewModel: SettingsViewModel,
    key: String,
    value: String,
) {
    // null goes in place of the module key.
    viewModel.securityRepo.save(null, key, value)
}
