/*
 * Passes the id straight to deleteDevice; errors reach the caller uncaught.
 */
package ui.settings

suspend fun SettingsViewModel.removeDevice(deviceId: String) {
    repo.deleteDevice(deviceId)
}
