/*
 * The settings state classes under the other names their callers use.
 */
package ui.settings

typealias SettingsUiState = SettingsState
typealias ProfileUiState = ProfileState
typealias FamilyUiState = FamilyTabState
typealias NotificationsUiState = NotificationsState
typealias SubscriptionUiState = SubscriptionState
typealias SettingsUiState2 = SubscriptionState
typealias SecurityUiState = SecurityTabState
typealias ReferralUiState = ReferralTabState
typealias AboutUiState = AboutState
