/*
 * Suspending extension that forwards one string to familyRepo.submitValue and returns nothing.
 */
package ui.settings

suspend fun SettingsViewModel.requestSubmitValue(value: String) {
    familyRepo.submitValue(value)
}
