/*
 * The settings tabs under the names their callers use. The objects themselves are nested in
 * SettingsState (SettingsState.General ... SettingsState.About); the view model and the other
 * callers name them ProfileSection/ProfileTab/SettingsGeneralTab and so on.
 */
package ui.settings

/** One tab of the settings screen; the list itself is [SettingsState.General]. */
sealed class SettingsTab

typealias GeneralSection = SettingsState.General
typealias ProfileSection = SettingsState.Profile
typealias AppearanceSection = SettingsState.Appearance
typealias FamilySection = SettingsState.Family
typealias NotificationsSection = SettingsState.Notifications
typealias SubscriptionSection = SettingsState.Subscription
typealias SecuritySection = SettingsState.Security
typealias InvitesSection = SettingsState.Invites
typealias AboutSection = SettingsState.About

typealias SettingsGeneralTab = SettingsState.General
typealias ProfileTab = SettingsState.Profile
typealias AppearanceTab = SettingsState.Appearance
typealias FamilyTab = SettingsState.Family
typealias NotificationsTab = SettingsState.Notifications
typealias SubscriptionTab = SettingsState.Subscription
typealias SecurityTab = SettingsState.Security
typealias InvitesTab = SettingsState.Invites
typealias AboutTab = SettingsState.About
