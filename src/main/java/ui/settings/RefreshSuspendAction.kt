/*
 * Suspending subscription refresh that delegates straight to session.refresh().
 */
package ui.settings

suspend fun SettingsViewModel.refreshSubscription() = session.refresh()
