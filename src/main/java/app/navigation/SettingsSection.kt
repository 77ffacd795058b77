/*
 * The settings tab type under the name the settings view model imports.
 */
package app.navigation

typealias SettingsSection = ui.settings.SettingsTab
