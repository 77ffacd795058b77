/*
 * Restarts BudgetScreenKt.CategoryPieChart with the captured list and total, casting the Composer
 * inline and forcing recomposition through bit 0.
 */
package app.ui.budget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Перезапуск CategoryPieChart с сохранёнными аргументами. */
public final class ListSectionContent implements Function2 {
    public final List items;
    public final double total;
    public final int flags;

    /**
     * Constructor order is total, flags, list, while the call passes the list before the total.
     */
    public ListSectionContent(double total, int i, List list) {
        this.items = list;
        this.total = total;
        this.flags = i;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BudgetScreenKt.CategoryPieChart(this.items, this.total, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
