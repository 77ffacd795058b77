/*
 * Handles the Boolean from a toggle switch. Kind 0 asks the view model to switch a family module,
 * but only when the current family state allows managing. Any other kind updates one notification
 * preference in uiStateFlow straight away, then launches a save that also receives the prefs from
 * before the change. prefKey names either the module or the preference, depending on kind.
 */
package ui.settings;

import ru.drabetra.klubochek.data.models.NotificationPrefs;

/**
 * Toggle callback. Kind 0 switches a family module; any other kind updates one notification
 * preference in the UI state at once and then launches the save.
 */
public final class NotificationToggleLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Only 0 is special, and every other value takes the notification-preference path.
     */
    public final int kind;
    public final SettingsViewModel viewModel;
    /**
     * Passed unchanged to the view model, and also used in the switch below to pick the
     * preference.
     */
    public final String prefKey;

    public NotificationToggleLambda(SettingsViewModel viewModel, String prefKey, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.prefKey = prefKey;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                boolean checked = ((Boolean) arg).booleanValue();
                SettingsViewModel vm = this.viewModel;
                vm.getClass();
                String prefKey = this.prefKey;
                // When canManage is false the tap has no effect: no state change and no request.
                if (((SettingsState) vm.uiStateFlow.getValue()).family.canManage) {
                    vm.launchSetFamilyModule(prefKey, checked);
                }
                return kotlin.Unit.INSTANCE;
            default:
                boolean enabled = ((Boolean) arg).booleanValue();
                SettingsViewModel vm2 = this.viewModel;
                vm2.getClass();
                String prefKey2 = this.prefKey;
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = vm2.uiStateFlow;
                NotificationsState notificationsState = ((SettingsState) mutableStateFlow.getValue()).notifications;
                // Kept untouched so the save can restore it, while prefs receives the edited copy.
                NotificationPrefs currentPrefs = notificationsState.prefs;
                NotificationPrefs prefs = currentPrefs;
                // Every listed key applies the same update. A key not listed leaves prefs equal to
                // currentPrefs, yet it is still shown and saved. A null key makes the String
                // switch throw NullPointerException. Example: "TASK_STATUS" with enabled true
                // yields with(currentPrefs, "TASK_STATUS", true).
                switch (prefKey2) {
                    case "ROLE_CHANGED":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "REWARD_REDEEMED":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "OWNERSHIP_TRANSFERRED":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "MEMBER_LEFT":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "MEMBER_JOINED":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "MENU_WEEK_INCOMPLETE":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "INVITATION_DECLINED":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "INVITATION_ACCEPTED":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "GOAL_PROGRESS":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "DEBT_UPDATED":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "BUDGET_LIMIT":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "TASK_STATUS":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "TASK_ASSIGNED":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                    case "RP_AWARDED":
                        prefs = NotificationPrefsKeys.with(prefs, prefKey2, enabled);
                        break;
                }
                // The UI shows the new value before the save completes.
                vm2.showNotificationPrefs(prefs);
                // The save gets the previous prefs so it can roll back on failure.
                vm2.launchPrefsSave(prefKey2, enabled, currentPrefs);
                return kotlin.Unit.INSTANCE;
        }
    }
}
