/*
 * Draws the notification settings as four groups of toggles, chosen by index: tasks and goals;
 * family invitations and membership; budget and debts; rewards and meal plans. Each group draws
 * one toggle per preference through NotificationsTabKt.prefToggle, passing a Russian label, a
 * string key, the view model, the current value from prefsState.prefs and the shared saving flag.
 * One constructor serves all four groups, so a new group needs a new index value and a new switch
 * branch.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * The same instance may be invoked many times during recomposition; it holds no state of its own
 * beyond the constructor arguments.
 */
public final class NotificationToggleContent implements U0.e_2 {
    public final int index;
    public final NotificationsState prefsState;
    public final SettingsViewModel viewModel;

    public NotificationToggleContent(NotificationsState notificationsState, SettingsViewModel settingsViewModel, int i) {
        this.index = i;
        this.prefsState = notificationsState;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Indices 0, 1 and 2 pick fixed groups; any other value, not only 3, falls through to the
        // default rewards group.
        switch (this.index) {
            case 0:
                // When Compose reports unchanged inputs and the composer may skip, the group is
                // skipped and the existing toggles stay as drawn.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1463659403, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.NotificationsTab.<anonymous>.<anonymous> (NotificationsTab.kt:88)");
                    }
                    // Reading the state once into a local means every toggle in the group sees the
                    // same prefs snapshot and the same saving flag.
                    NotificationsState notificationsState = this.prefsState;
                    // Labels are task assigned, task status change and goal progress. Each key
                    // string must match the prefs field read beside it, as TASK_ASSIGNED goes with
                    // prefs.taskAssigned, or a toggle would show one value while saving another.
                    NotificationsTabKt.prefToggle(390, composer, "Назначение задачи", "TASK_ASSIGNED", this.viewModel, notificationsState.prefs.taskAssigned, notificationsState.saving);
                    NotificationsTabKt.prefToggle(390, composer, "Смена статуса задачи", "TASK_STATUS", this.viewModel, notificationsState.prefs.taskStatus, notificationsState.saving);
                    NotificationsTabKt.prefToggle(390, composer, "Прогресс цели", "GOAL_PROGRESS", this.viewModel, notificationsState.prefs.goalProgress, notificationsState.saving);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return H0.C_2.a;
                }
                composer.skipToGroupEnd();
                return H0.C_2.a;
            case 1:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(249383426, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.NotificationsTab.<anonymous>.<anonymous> (NotificationsTab.kt:93)");
                    }
                    // Same snapshot pattern as the first group, for the family membership
                    // preferences.
                    NotificationsState notificationsState2 = this.prefsState;
                    // Labels are invitation accepted, invitation declined, member joined, member
                    // left the family, role changed and ownership transferred.
                    NotificationsTabKt.prefToggle(390, composer, "Приглашение принято", "INVITATION_ACCEPTED", this.viewModel, notificationsState2.prefs.invitationAccepted, notificationsState2.saving);
                    NotificationsTabKt.prefToggle(390, composer, "Приглашение отклонено", "INVITATION_DECLINED", this.viewModel, notificationsState2.prefs.invitationDeclined, notificationsState2.saving);
                    NotificationsTabKt.prefToggle(390, composer, "Участник присоединился", "MEMBER_JOINED", this.viewModel, notificationsState2.prefs.memberJoined, notificationsState2.saving);
                    NotificationsTabKt.prefToggle(390, composer, "Участник покинул семью", "MEMBER_LEFT", this.viewModel, notificationsState2.prefs.memberLeft, notificationsState2.saving);
                    NotificationsTabKt.prefToggle(390, composer, "Изменение роли", "ROLE_CHANGED", this.viewModel, notificationsState2.prefs.roleChanged, notificationsState2.saving);
                    NotificationsTabKt.prefToggle(390, composer, "Передача владения", "OWNERSHIP_TRANSFERRED", this.viewModel, notificationsState2.prefs.ownershipTransferred, notificationsState2.saving);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return H0.C_2.a;
                }
                composer.skipToGroupEnd();
                return H0.C_2.a;
            case 2:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1902099709, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.NotificationsTab.<anonymous>.<anonymous> (NotificationsTab.kt:101)");
                    }
                    NotificationsState notificationsState3 = this.prefsState;
                    // Labels are budget limit exceeded and debt updated.
                    NotificationsTabKt.prefToggle(390, composer, "Лимит бюджета превышен", "BUDGET_LIMIT", this.viewModel, notificationsState3.prefs.budgetLimit, notificationsState3.saving);
                    NotificationsTabKt.prefToggle(390, composer, "Обновление долга", "DEBT_UPDATED", this.viewModel, notificationsState3.prefs.debtUpdated, notificationsState3.saving);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return H0.C_2.a;
                }
                composer.skipToGroupEnd();
                return H0.C_2.a;
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(241384452, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.NotificationsTab.<anonymous>.<anonymous> (NotificationsTab.kt:105)");
                    }
                    NotificationsState notificationsState4 = this.prefsState;
                    // Labels are RP awarded, reward redeemed and weekly meal plan; note that the
                    // key MENU_WEEK_INCOMPLETE pairs with prefs.menuWeekIncomplete.
                    NotificationsTabKt.prefToggle(390, composer, "Начисление RP", "RP_AWARDED", this.viewModel, notificationsState4.prefs.rpAwarded, notificationsState4.saving);
                    NotificationsTabKt.prefToggle(390, composer, "Награда получена", "REWARD_REDEEMED", this.viewModel, notificationsState4.prefs.rewardRedeemed, notificationsState4.saving);
                    NotificationsTabKt.prefToggle(390, composer, "План питания на неделю", "MENU_WEEK_INCOMPLETE", this.viewModel, notificationsState4.prefs.menuWeekIncomplete, notificationsState4.saving);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return H0.C_2.a;
                }
                // Skipping still has to return the same value as the drawing path.
                composer.skipToGroupEnd();
                return H0.C_2.a;
        }
    }
}
