/*
 * Zero-argument action that forwards to one SettingsViewModel operation, chosen by the variant
 * fixed at construction. The cases cover a digest send, marking notifications read, invite and
 * test messages for the telegram and max channels, and several security refreshes. They also cover
 * account-deletion withdrawal, session revocation, two-factor setup, dialog clearing, tab
 * navigation and an email-notification toggle. Every branch returns kotlin.Unit.INSTANCE, and
 * several variant numbers share one operation.
 */
package ui.settings;



public final class SettingsActionRunner implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the case in invoke. Any value outside 0 to 28, including negatives, reaches the
     * default branch and toggles email notifications.
     */
    public final int variant;
    /**
     * Shared receiver for every case. The runner holds no other state, so many runners can wrap
     * one view model.
     */
    public final SettingsViewModel viewModel;


    public SettingsActionRunner(SettingsViewModel settingsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = settingsViewModel;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        // A new action needs its own case placed before default; otherwise an unlisted number
        // toggles email notifications.
        switch (this.variant) {
            case 0:
                SettingsViewModel settingsViewModel = this.viewModel;
                settingsViewModel.sendDigestNow();
                return kotlin.Unit.INSTANCE;
            case 1:
                SettingsViewModel settingsViewModel2 = this.viewModel;
                // Only when there are unread notifications
                if (((SettingsState) settingsViewModel2.uiStateFlow.getValue()).notifications.unread != 0) {
                    // The unread count is read from uiStateFlow at the moment the action runs, not
                    // captured at construction, so it reflects the latest state.
                    settingsViewModel2.markAllNotificationsRead();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // Sends an invite with channel id telegram, an empty second argument and false.
                // Case 4 differs only in using the channel id max.
                this.viewModel.sendInvite("telegram", "", false);
                return kotlin.Unit.INSTANCE;
            case 3:
                SettingsViewModel settingsViewModel3 = this.viewModel;
                // Cases 3 and 5 send a test message through the same method and differ only in the
                // channel id.
                settingsViewModel3.launchTestMessage("telegram");
                return kotlin.Unit.INSTANCE;
            case 4:
                this.viewModel.sendInvite("max", "", false);
                return kotlin.Unit.INSTANCE;
            case 5:
                SettingsViewModel settingsViewModel4 = this.viewModel;
                settingsViewModel4.launchTestMessage("max");
                return kotlin.Unit.INSTANCE;
            case 6:
                // Cases 6, 8 to 13, 16 and 17 all call refreshSecurity, so giving one of them
                // other behaviour means splitting it off from this group.
                this.viewModel.refreshSecurity();
                return kotlin.Unit.INSTANCE;
            case 7:
                SettingsViewModel settingsViewModel5 = this.viewModel;
                settingsViewModel5.withdrawAccountDeletion();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.viewModel.refreshSecurity();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.viewModel.refreshSecurity();
                return kotlin.Unit.INSTANCE;
            case 10:
                this.viewModel.refreshSecurity();
                return kotlin.Unit.INSTANCE;
            case 11:
                this.viewModel.refreshSecurity();
                return kotlin.Unit.INSTANCE;
            case 12:
                this.viewModel.refreshSecurity();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.viewModel.refreshSecurity();
                return kotlin.Unit.INSTANCE;
            case 14:
                SettingsViewModel settingsViewModel6 = this.viewModel;
                settingsViewModel6.launchRevokeOtherSessions();
                return kotlin.Unit.INSTANCE;
            case 15:
                SettingsViewModel settingsViewModel7 = this.viewModel;
                settingsViewModel7.startTwoFactorSetup();
                return kotlin.Unit.INSTANCE;
            case 16:
                this.viewModel.refreshSecurity();
                return kotlin.Unit.INSTANCE;
            case 17:
                this.viewModel.refreshSecurity();
                return kotlin.Unit.INSTANCE;
            case 18:
                // Cases 18 and 19 both close the current dialog through clearDialog.
                this.viewModel.clearDialog();
                return kotlin.Unit.INSTANCE;
            case 19:
                this.viewModel.clearDialog();
                return kotlin.Unit.INSTANCE;
            case 20:
                // Cases 20 to 27 navigate to a tab, each passing the INSTANCE singleton of its
                // SettingsState type: 20 Profile, 21 Appearance, 22 Family, 23 Notifications, 24
                // Subscription, 25 Security, 26 Invites and 27 About.
                SettingsState.Profile profileTab = SettingsState.Profile.INSTANCE;
                this.viewModel.onNavigate(profileTab);
                return kotlin.Unit.INSTANCE;
            case 21:
                SettingsState.Appearance appearanceTab = SettingsState.Appearance.INSTANCE;
                this.viewModel.onNavigate(appearanceTab);
                return kotlin.Unit.INSTANCE;
            case 22:
                SettingsState.Family familyTab = SettingsState.Family.INSTANCE;
                this.viewModel.onNavigate(familyTab);
                return kotlin.Unit.INSTANCE;
            case 23:
                SettingsState.Notifications notificationsTab = SettingsState.Notifications.INSTANCE;
                this.viewModel.onNavigate(notificationsTab);
                return kotlin.Unit.INSTANCE;
            case 24:
                SettingsState.Subscription subscriptionTab = SettingsState.Subscription.INSTANCE;
                this.viewModel.onNavigate(subscriptionTab);
                return kotlin.Unit.INSTANCE;
            case 25:
                SettingsState.Security securityTab = SettingsState.Security.INSTANCE;
                this.viewModel.onNavigate(securityTab);
                return kotlin.Unit.INSTANCE;
            case 26:
                SettingsState.Invites invitesTab = SettingsState.Invites.INSTANCE;
                this.viewModel.onNavigate(invitesTab);
                return kotlin.Unit.INSTANCE;
            case 27:
                SettingsState.About aboutTab = SettingsState.About.INSTANCE;
                this.viewModel.onNavigate(aboutTab);
                return kotlin.Unit.INSTANCE;
            case 28:
                SettingsViewModel settingsViewModel8 = this.viewModel;
                // Uses a different method from the refreshSecurity call shared by the other
                // security cases.
                settingsViewModel8.launchSecurityRefresh();
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.toggleEmailNotifications();
                return kotlin.Unit.INSTANCE;
        }
    }
}
