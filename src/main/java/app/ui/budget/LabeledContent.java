/*
 * Keeps label, hint, amount, modifier and changed flags, and on invoke routes them to a budget or
 * dashboard metric composable depending on kind. Both branches pass the five values in the same
 * order, force recomposition by setting bit 0 before updateChangedFlags, and return Unit. The
 * Integer argument is only unboxed.
 */
package app.ui.budget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.dashboard.DashboardScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Перезапуск metricCard (kind 0) или metricCell с сохранёнными аргументами. */
public final class LabeledContent implements Function2 {
    public final int kind;
    public final String label;
    public final String hint;
    public final long amount;
    public final Modifier modifier;
    public final int flags;

    /**
     * The last two ints are flags then kind, so (…, modifier, 3, 0) means flags 3 and the
     * metricCard branch.
     */
    public LabeledContent(String label, String hint, long j, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.label = label;
        this.hint = hint;
        this.amount = j;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = this.label;
                long j = this.amount;
                BudgetScreenKt.metricCard(str, this.hint, j, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0, such as 1 or -1, goes to metricCell.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str2 = this.label;
                long j2 = this.amount;
                Modifier modifier = this.modifier;
                DashboardScreenKt.metricCell(str2, this.hint, j2, modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
