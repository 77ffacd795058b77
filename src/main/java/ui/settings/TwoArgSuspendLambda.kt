/*
 * Suspending extension that passes three strings, in order, to familyRepo.submitValues and returns
 * its result.
 */
package ui.settings

suspend fun SettingsViewModel.requestSubmitValues(first: String, second: String, third: String) =
    familyRepo.submitValues(first, second, third)
