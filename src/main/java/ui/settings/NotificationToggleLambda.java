package ui.settings;

import ru.drabetra.klubochek.data.models.NotificationPrefs;

/**
 * Toggle callback. Kind 0 switches a family module; any other kind updates one notification
 * preference in the UI state at once and then launches the save.
 */
public final class NotificationToggleLambda implements kotlin.jvm.functions.Function1 {
    /**
     * kind is fixed at construction. For kind 0, prefKey is passed on as the module key. For any
     * other kind it must be one of the notification keys below.
     */
    public final int kind;
    public final SettingsViewModel viewModel;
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
                // getClass() throws NullPointerException here when viewModel is null, before any
                // state is read.
                vm.getClass();
                String prefKey = this.prefKey;
                // Without canManage the toggle does nothing: no state change and no coroutine.
                if (((SettingsUiState) vm.uiStateFlow.getValue()).family.canManage) {
                    app.resume.A_2.v(androidx.lifecycle.Q.i(vm), null, null, new SetFamilyModuleCoroutine(vm, prefKey, checked, null), 3);
                }
                return H0.C_2.a;
            default:
                boolean enabled = ((Boolean) arg).booleanValue();
                SettingsViewModel vm2 = this.viewModel;
                vm2.getClass();
                String prefKey2 = this.prefKey;
                i1.h0_2 mutableStateFlow = vm2.uiStateFlow;
                NotificationsState notificationsState = ((SettingsUiState) mutableStateFlow.getValue()).notifications;
                NotificationPrefs currentPrefs = notificationsState.prefs;
                NotificationPrefs prefs = currentPrefs;
                // A switch on a null String throws NullPointerException, so prefKey must be
                // non-null here. An unknown key matches no case, so prefs stays the current value,
                // yet the state is still rewritten and the save still launched.
                switch (prefKey2) {
                    case "ROLE_CHANGED":
                        // In each mask a set bit keeps that field's current value. Every mask is
                        // 16383 (all 14 bits) with only the bit of the enabled argument cleared.
                        // For example, ROLE_CHANGED gives 16383 - 64 = 16319, and bit 6 is the
                        // seventh field.
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, false, false, false, enabled, false, false, false, false, false, false, false, 16319);
                        break;
                    case "REWARD_REDEEMED":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, false, false, false, false, false, false, false, false, false, enabled, false, 12287);
                        break;
                    case "OWNERSHIP_TRANSFERRED":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, false, false, false, false, enabled, false, false, false, false, false, false, 16255);
                        break;
                    case "MEMBER_LEFT":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, false, false, enabled, false, false, false, false, false, false, false, false, 16351);
                        break;
                    case "MEMBER_JOINED":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, false, enabled, false, false, false, false, false, false, false, false, false, 16367);
                        break;
                    case "MENU_WEEK_INCOMPLETE":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, false, false, false, false, false, false, false, false, false, false, enabled, 8191);
                        break;
                    case "INVITATION_DECLINED":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, enabled, false, false, false, false, false, false, false, false, false, false, 16375);
                        break;
                    case "INVITATION_ACCEPTED":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, enabled, false, false, false, false, false, false, false, false, false, false, false, 16379);
                        break;
                    case "GOAL_PROGRESS":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, false, false, false, false, false, enabled, false, false, false, false, false, 16127);
                        break;
                    case "DEBT_UPDATED":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, false, false, false, false, false, false, false, enabled, false, false, false, 15359);
                        break;
                    case "BUDGET_LIMIT":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, false, false, false, false, false, false, enabled, false, false, false, false, 15871);
                        break;
                    case "TASK_STATUS":
                        prefs = NotificationPrefs.copy$default(prefs, false, enabled, false, false, false, false, false, false, false, false, false, false, false, false, 16381);
                        break;
                    case "TASK_ASSIGNED":
                        prefs = NotificationPrefs.copy$default(prefs, enabled, false, false, false, false, false, false, false, false, false, false, false, false, false, 16382);
                        break;
                    case "RP_AWARDED":
                        prefs = NotificationPrefs.copy$default(prefs, false, false, false, false, false, false, false, false, false, false, false, enabled, false, false, 14335);
                        break;
                }
                // Mask 2039 = 2047 - 8 replaces only the fourth field, notifications. Inside it,
                // mask 493 leaves bits 1 and 4 clear, so only prefs and the fifth field (set to
                // true) change. This happens before the save is started, so the new value shows at
                // once.
                mutableStateFlow.j(null, SettingsUiState.copy$default((SettingsUiState) mutableStateFlow.getValue(), null, null, null, NotificationsState.copy$default(((SettingsUiState) mutableStateFlow.getValue()).notifications, false, prefs, null, null, true, 0, null, false, false, 493), null, null, null, null, null, false, false, 2039));
                // The save gets the previous prefs so it can roll back on failure.
                app.resume.A_2.v(androidx.lifecycle.Q.i(vm2), null, null, new NotificationPrefsSaveAction(vm2, prefKey2, enabled, currentPrefs, null), 3);
                return H0.C_2.a;
        }
    }
}
