/*
 * Re-invokes BudgetScreenKt.legendDot with the amount, label and flags held since construction, so
 * Compose can restart that composable later.
 */
package app.ui.budget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Перезапуск legendDot с сохранёнными аргументами. */
public final class AmountContent implements Function2 {
    public final long amount;
    public final String label;
    public final int flags;

    /**
     * Constructor order is label, amount, flags, but legendDot takes the amount first.
     */
    public AmountContent(String str, long j, int i) {
        this.amount = j;
        this.label = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces the restarted legendDot to recompose; the second invoke argument is
        // unboxed but never used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BudgetScreenKt.legendDot(this.amount, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
