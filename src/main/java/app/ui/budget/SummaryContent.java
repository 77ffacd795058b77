/*
 * Restarts BudgetScreenKt.TotalsRow, passing the three captured doubles in left, middle, right
 * order, plus the saved flags with bit 0 set to force recomposition.
 */
package app.ui.budget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Перезапуск TotalsRow с сохранёнными аргументами. */
public final class SummaryContent implements Function2 {
    public final double left;
    public final double middle;
    public final double right;
    public final int flags;

    /**
     * Positions are kept end to end, so swapping two values here swaps them in TotalsRow.
     */
    public SummaryContent(double left, double middle, double right, int flags) {
        this.left = left;
        this.middle = middle;
        this.right = right;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        double d = this.left;
        BudgetScreenKt.TotalsRow(d, this.middle, this.right, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
