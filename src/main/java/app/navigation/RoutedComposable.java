package app.navigation;

import X.I;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.calendar.ui.CalendarScreenKt;
import app.dashboard.DashboardScreenKt;
import menu.MenuScreenKt;
import app.ui.budget.BudgetScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.drabetra.klubochek.data.models.MeResponse;

public final class RoutedComposable implements Function2 {
    /**
     * Value 0 selects MainGraph, 1 BudgetScreen, 2 CalendarScreen and 3 dashboardScreen; any other
     * value, 4 included, gives MenuScreen.
     */
    public final int variant;
    public final MeResponse $session;
    public final I $scaffoldPadding;
    public final int $$changed;

    /**
     * Argument order differs from ParamComposable: changed comes third and variant last.
     */
    public RoutedComposable(MeResponse meResponse, I scaffoldPadding, int changed, int variant) {
        this.variant = variant;
        this.$session = meResponse;
        this.$scaffoldPadding = scaffoldPadding;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        // The Composer is cast before the switch so every branch shares it. The Integer argument
        // that follows is unboxed, so a non-Integer fails, but its value is dropped.
        Composer topGroupIdentity = (Composer) composer;
        ((Integer) changed).intValue();
        switch (variant) {
            case 0: {
                // Every branch computes the same flags, and bit 1 forces the screen to run again
                // instead of skipping.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RootScaffoldKt.MainGraph(this.$session, this.$scaffoldPadding, topGroupIdentity, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BudgetScreenKt.BudgetScreen(this.$session, this.$scaffoldPadding, topGroupIdentity, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CalendarScreenKt.CalendarScreen(this.$session, this.$scaffoldPadding, topGroupIdentity, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DashboardScreenKt.dashboardScreen(this.$session, this.$scaffoldPadding, topGroupIdentity, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MenuScreenKt.MenuScreen(this.$session, this.$scaffoldPadding, topGroupIdentity, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
