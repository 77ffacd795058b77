package ui.settings;

import androidx.lifecycle.Q;

import app.functions.ZeroArgFunction;
import app.resume.CoroutineLauncher;

/**
 * Zero-argument click handler. The variant picks one view model action, and several variants lead
 * to the same action.
 */
public final class SettingsActionRunner implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final SettingsViewModel viewModel;


    public SettingsActionRunner(SettingsViewModel settingsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = settingsViewModel;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        // The coroutine variants return as soon as the launch call returns. The click does not
        // wait for the launched work.
        switch (this.variant) {
            case 0:
                SettingsViewModel settingsViewModel = this.viewModel;
                CoroutineLauncher.launch(Q.i(settingsViewModel), null, null, new SendDigestCoroutine(settingsViewModel, null), 3);
                return H0.C_2.a;
            case 1:
                SettingsViewModel settingsViewModel2 = this.viewModel;
                // Only when there are unread notifications
                if (((SettingsState) settingsViewModel2.uiStateFlow.getValue()).notifications.unread != 0) {
                    CoroutineLauncher.launch(Q.i(settingsViewModel2), null, null, new MarkNotificationsReadCoroutine(settingsViewModel2, null), 3);
                }
                return H0.C_2.a;
            case 2:
                // Variants 2 and 4 send an invite through "telegram" and "max", with an empty
                // second argument and false. Variants 3 and 5 send a test message through the same
                // two channels.
                this.viewModel.sendInvite("telegram", "", false);
                return H0.C_2.a;
            case 3:
                SettingsViewModel settingsViewModel3 = this.viewModel;
                CoroutineLauncher.launch(Q.i(settingsViewModel3), null, null, new SendTestMessageAction(settingsViewModel3, "telegram", null), 3);
                return H0.C_2.a;
            case 4:
                this.viewModel.sendInvite("max", "", false);
                return H0.C_2.a;
            case 5:
                SettingsViewModel settingsViewModel4 = this.viewModel;
                CoroutineLauncher.launch(Q.i(settingsViewModel4), null, null, new SendTestMessageAction(settingsViewModel4, "max", null), 3);
                return H0.C_2.a;
            case 6:
                // Variants 6, 8 to 13, 16 and 17 only refresh security data.
                this.viewModel.refreshSecurity();
                return H0.C_2.a;
            case 7:
                SettingsViewModel settingsViewModel5 = this.viewModel;
                CoroutineLauncher.launch(Q.i(settingsViewModel5), null, null, new RevokeDeleteAccountCoroutine(settingsViewModel5, null), 3);
                return H0.C_2.a;
            case 8:
                this.viewModel.refreshSecurity();
                return H0.C_2.a;
            case 9:
                this.viewModel.refreshSecurity();
                return H0.C_2.a;
            case 10:
                this.viewModel.refreshSecurity();
                return H0.C_2.a;
            case 11:
                this.viewModel.refreshSecurity();
                return H0.C_2.a;
            case 12:
                this.viewModel.refreshSecurity();
                return H0.C_2.a;
            case 13:
                this.viewModel.refreshSecurity();
                return H0.C_2.a;
            case 14:
                SettingsViewModel settingsViewModel6 = this.viewModel;
                CoroutineLauncher.launch(Q.i(settingsViewModel6), null, null, new RevokeOtherSessionsAction(settingsViewModel6, null), 3);
                return H0.C_2.a;
            case 15:
                SettingsViewModel settingsViewModel7 = this.viewModel;
                CoroutineLauncher.launch(Q.i(settingsViewModel7), null, null, new TwoFactorSetupAction(settingsViewModel7, null), 3);
                return H0.C_2.a;
            case 16:
                this.viewModel.refreshSecurity();
                return H0.C_2.a;
            case 17:
                this.viewModel.refreshSecurity();
                return H0.C_2.a;
            case 18:
                // Variants 18 and 19 both clear the current dialog.
                this.viewModel.clearDialog();
                return H0.C_2.a;
            case 19:
                this.viewModel.clearDialog();
                return H0.C_2.a;
            case 20:
                // Variants 20 to 27 each open one settings tab through that tab's single shared
                // instance.
                ProfileTab profileTab = ProfileTab.INSTANCE;
                this.viewModel.onNavigate(profileTab);
                return H0.C_2.a;
            case 21:
                AppearanceTab appearanceTab = AppearanceTab.INSTANCE;
                this.viewModel.onNavigate(appearanceTab);
                return H0.C_2.a;
            case 22:
                FamilyTab familyTab = FamilyTab.INSTANCE;
                this.viewModel.onNavigate(familyTab);
                return H0.C_2.a;
            case 23:
                NotificationsTab notificationsTab = NotificationsTab.INSTANCE;
                this.viewModel.onNavigate(notificationsTab);
                return H0.C_2.a;
            case 24:
                SubscriptionTab subscriptionTab = SubscriptionTab.INSTANCE;
                this.viewModel.onNavigate(subscriptionTab);
                return H0.C_2.a;
            case 25:
                SecurityTab securityTab = SecurityTab.INSTANCE;
                this.viewModel.onNavigate(securityTab);
                return H0.C_2.a;
            case 26:
                InvitesTab invitesTab = InvitesTab.INSTANCE;
                this.viewModel.onNavigate(invitesTab);
                return H0.C_2.a;
            case 27:
                AboutTab aboutTab = AboutTab.INSTANCE;
                this.viewModel.onNavigate(aboutTab);
                return H0.C_2.a;
            case 28:
                SettingsViewModel settingsViewModel8 = this.viewModel;
                CoroutineLauncher.launch(Q.i(settingsViewModel8), null, null, new StateCollector(settingsViewModel8, null), 3);
                return H0.C_2.a;
            // Variant 29 and any value outside 0 to 28 toggle email notifications, so an unknown
            // variant still changes a setting.
            default:
                this.viewModel.toggleEmailNotifications();
                return H0.C_2.a;
        }
    }
}
