/*
 * Holds a list and saved changed flags, and on invoke restarts one of eight list-taking
 * composables from the budget, dashboard, referral and tasks screens, chosen by kind. Every branch
 * ignores the unboxed Integer argument and sets bit 0 before updateChangedFlags to force
 * recomposition. Each branch then passes the same list and returns Unit. Only kinds 0 to 6 are
 * matched by value; every other int reaches the default branch.
 */
package app.ui.budget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dashboard.DashboardScreenKt;
import app.ui.tasks.TasksScreenKt;
import ui.settings.ReferralTabKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Перезапуск одной из composable-функций со списком; kind выбирает, какой. */
public final class DispatchComposable implements Function2 {
    public final int kind;
    public final List items;
    public final int flags;

    /**
     * Argument order is list, flags, kind, so the second int selects the target. For example, new
     * DispatchComposable(list, 0, 5) calls goalsCard with flags 0; swapping the ints would call a
     * different composable.
     */
    public DispatchComposable(List list, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                Integer number = (Integer) changed;
                // Unboxing throws NullPointerException on a null argument, even though the value
                // is discarded.
                number.intValue();
                // flags | 1 marks the restart as forced; for example, saved flags 6 become 7
                // before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                BudgetScreenKt.trendBarChart(this.items, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                Integer number2 = (Integer) changed;
                number2.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                BudgetScreenKt.settledDebtsSection(this.items, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                Integer number3 = (Integer) changed;
                number3.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Kinds 2 to 5 route to dashboard cards, so the element type items must hold
                // depends on kind.
                DashboardScreenKt.membersCard(this.items, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                Integer number4 = (Integer) changed;
                number4.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DashboardScreenKt.todayEventsCard(this.items, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                Integer number5 = (Integer) changed;
                number5.intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DashboardScreenKt.menuCard(this.items, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                Integer number6 = (Integer) changed;
                number6.intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DashboardScreenKt.goalsCard(this.items, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                Integer number7 = (Integer) changed;
                number7.intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ReferralTabKt.friendsCard(this.items, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            // Reached for kind 7 and for any value outside 0 to 6, including negatives.
            default:
                Composer composer8 = (Composer) obj;
                Integer number8 = (Integer) changed;
                number8.intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TasksScreenKt.ChecklistProgress(this.items, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
