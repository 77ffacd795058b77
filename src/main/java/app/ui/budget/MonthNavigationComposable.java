/*
 * Deferred call to one of two month headers, each receiving a YearMonth and three navigation
 * callbacks. Kind 0 forwards to BudgetScreenKt.monthHeader and any other kind forwards to
 * CalendarScreenKt.MonthHeader. The arguments and flag handling are the same in both branches, so
 * one constructor serves both and its last argument selects the target.
 */
package app.ui.budget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.calendar.ui.CalendarScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.time.YearMonth;

public final class MonthNavigationComposable implements Function2 {
    public final int kind;
    public final YearMonth month;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function0 onToday;
    public final int changedFlags;

    /**
     * The fifth argument is the changed flags and the sixth is the kind; swapping them would route
     * the call to the wrong header with the wrong flags.
     */
    public MonthNavigationComposable(YearMonth yearMonth, Function0 zeroArgFunction, Function0 zeroArgFunction2, Function0 zeroArgFunction3, int i, int i2) {
        this.kind = i2;
        this.month = yearMonth;
        this.onPrevious = zeroArgFunction;
        this.onNext = zeroArgFunction2;
        this.onToday = zeroArgFunction3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                YearMonth yearMonth = this.month;
                Function0 zeroArgFunction = this.onPrevious;
                Function0 zeroArgFunction2 = this.onNext;
                Function0 zeroArgFunction3 = this.onToday;
                // Bit 0 is set on the captured flags before updateChangedFlags; a stored 2 becomes
                // 3.
                int i = this.changedFlags | 1;
                BudgetScreenKt.monthHeader(yearMonth, zeroArgFunction, zeroArgFunction2, zeroArgFunction3, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            // Every non-zero kind reaches the calendar header.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                YearMonth yearMonth2 = this.month;
                Function0 zeroArgFunction4 = this.onPrevious;
                Function0 zeroArgFunction5 = this.onNext;
                Function0 zeroArgFunction6 = this.onToday;
                int i2 = this.changedFlags | 1;
                CalendarScreenKt.MonthHeader(yearMonth2, zeroArgFunction4, zeroArgFunction5, zeroArgFunction6, composer2, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
        }
    }
}
