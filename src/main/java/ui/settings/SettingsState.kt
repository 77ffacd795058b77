/*
 * Holds the whole settings screen state as one immutable data class: one sub-state per tab, plus
 * the viewer's family role, a child flag and a payment permission. Updates are made with copy. The
 * sub-states carry @JvmField, so Java code reads them as plain fields rather than through getters.
 */
package ui.settings

import app.model2.FamilyRole

data class SettingsState(
    val activeTab: SettingsTab,
    @JvmField
    val profile: ProfileState,
    @JvmField
    val family: FamilyTabState,
    @JvmField
    val notifications: NotificationsState,
    @JvmField
    val subscription: SubscriptionState,
    @JvmField
    val security: SecurityTabState,
    @JvmField
    val referral: ReferralTabState,
    @JvmField
    val about: AboutState,
    val myRole: FamilyRole,
    val isChild: Boolean,
    val canPay: Boolean,
) {
    // The tabs of the settings screen; activeTab holds one of them (General is the list).
    object General : SettingsTab()
    object Profile : SettingsTab()
    object Appearance : SettingsTab()
    object Family : SettingsTab()
    object Notifications : SettingsTab()
    object Subscription : SettingsTab()
    object Security : SettingsTab()
    object Invites : SettingsTab()
    object About : SettingsTab()
}
