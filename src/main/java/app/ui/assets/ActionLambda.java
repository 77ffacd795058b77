/*
 * Stores one argument and a saved changed mask, and when invoked with a Composer calls one of
 * nineteen composables picked by variant, casting the argument to that composable's parameter
 * type. Values 0 to 17 each have their own case, and every other value, negatives included, falls
 * to AssigneeChip. Each branch derives fresh flags from the saved mask just before its call, and
 * invoke returns H0.C_2.a whichever branch ran.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import app.auth.PinEntryViewModel;
import app.auth.PinLockScreenKt;
import app.auth.RegisterScreenKt;
import app.dashboard.DashboardScreenKt;
import app.di.MainViewModel;
import app.listdetail.ListsScreenKt;
import app.logging.LogLevel;
import app.model2.AssetOwnership;
import app.model2.GoalStatus;
import app.model2.Scope;
import app.ui.tasks.TasksScreenKt;
import investments.InvestmentsScreenKt;
import investments.PortfolioSummary;
import rewards.RewardsScreenUi;
import ui.goals.GoalsScreenKt;
import ui.settings.AboutTabKt;
import ui.settings.LogViewerDialogKt;
import ui.settings.SecurityTabKt;
import ui.settings.SecurityTabState;
import ui.settings.SettingsTabsKt;
import ui.settings.SettingsViewModel2;
import ui.settings.SubscriptionTabKt;

import ru.drabetra.klubochek.core.logging.LogEntry;
import ru.drabetra.klubochek.data.models.Investment;
import ru.drabetra.klubochek.data.models.Payment;
import ru.drabetra.klubochek.data.models.Redemption;
import ru.drabetra.klubochek.data.models.UserRef;
import ru.drabetra.klubochek.data.repo.LoginHistoryEntry;

public final class ActionLambda implements U0.e_2 {
    // Selects which composable is called with the captured argument
    public final int variant;
    /**
     * Typed Object so one class can serve every branch; the cast in invoke is the only type check,
     * so pairing a variant with an argument of another type throws ClassCastException on the first
     * invoke, not at construction.
     */
    public final Object argument;
    /**
     * Mask captured from the original call; it is never modified, so every invoke derives the same
     * flags from it.
     */
    public final int changed;

    /**
     * Parameter order is argument, changed, variant; swapping the two ints still compiles and
     * selects the wrong branch.
     */
    public ActionLambda(Object argument, int changed, int variant) {
        this.variant = variant;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                // OR-ing in 1 sets bit 0, which the Compose runtime reads as a forced call, and
                // updateChangedFlags adjusts the rest of the saved mask for a repeated call; every
                // case repeats this step just before its own composable.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetDetailsKt.addExpenseButton((U0.a_2) this.argument, composer, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetDetailsKt.ownershipBadge((AssetOwnership) this.argument, composer, updateChangedFlags2);
                break;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetDetailsKt.metricRow((J0.c_2) this.argument, composer, updateChangedFlags3);
                break;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PinLockScreenKt.pinLockScreen((PinEntryViewModel) this.argument, composer, updateChangedFlags4);
                break;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RegisterScreenKt.RegisterScreen((U0.c_2) this.argument, composer, updateChangedFlags5);
                break;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The cast is to a raw ArrayList, so list elements are not checked here, and a
                // List of any other implementation fails the cast.
                ListsScreenKt.listsCard((ArrayList) this.argument, composer, updateChangedFlags6);
                break;
            case 6:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GoalsScreenKt.goalStatusBadge((GoalStatus) this.argument, composer, updateChangedFlags7);
                break;
            case 7:
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InvestmentsScreenKt.typeSpecificLines((Investment) this.argument, composer, updateChangedFlags8);
                break;
            case 8:
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InvestmentsScreenKt.portfolioSummaryCard((PortfolioSummary) this.argument, composer, updateChangedFlags9);
                break;
            case 9:
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DashboardScreenKt.ScopeBadge((Scope) this.argument, composer, updateChangedFlags10);
                break;
            case 10:
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RewardsScreenUi.RecentRedemptionCard((Redemption) this.argument, composer, updateChangedFlags11);
                break;
            case 11:
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AboutTabKt.AboutTab((SettingsViewModel2) this.argument, composer, updateChangedFlags12);
                break;
            case 12:
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike case 11, which gets a SettingsViewModel2, this branch expects the
                // MainViewModel.
                SettingsTabsKt.appearanceTab((MainViewModel) this.argument, composer, updateChangedFlags13);
                break;
            case 13:
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogViewerDialogKt.LogEntryRow((LogEntry) this.argument, composer, updateChangedFlags14);
                break;
            case 14:
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogViewerDialogKt.LevelChip((LogLevel) this.argument, composer, updateChangedFlags15);
                break;
            case 15:
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecurityTabKt.LoginHistoryCard((SecurityTabState) this.argument, composer, updateChangedFlags16);
                break;
            case 16:
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecurityTabKt.HistoryRow((LoginHistoryEntry) this.argument, composer, updateChangedFlags17);
                break;
            case 17:
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubscriptionTabKt.paymentRow((Payment) this.argument, composer, updateChangedFlags18);
                break;
            // Reached for 18 and for any value outside 0 to 17, so an out-of-range variant
            // carrying a non-UserRef argument throws ClassCastException instead of being ignored.
            default:
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TasksScreenKt.AssigneeChip((UserRef) this.argument, composer, updateChangedFlags19);
                break;
        }
        // The same value is returned for all nineteen branches; nothing from the called composable
        // is passed back.
        return H0.C_2.a;
    }
}
