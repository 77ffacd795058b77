/*
 * Suspends on the subscription repository's flushPending and returns whatever that call yields.
 */
package ui.settings

internal suspend fun SettingsViewModel.fetchData() = subscriptionRepo.flushPending()
