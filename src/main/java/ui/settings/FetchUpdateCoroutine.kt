/*
 * Forwards to repo.fetch; checkUpdateCoroutine treats a null result as already up to date.
 */
package ui.settings

suspend fun SettingsViewModel2.fetchUpdateCoroutine() = repo.fetch()
