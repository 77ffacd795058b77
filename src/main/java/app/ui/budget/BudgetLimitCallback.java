/*
 * Zero-argument callback that forwards one captured budget limit to a one-argument callback,
 * either as the whole BudgetLimit or as its category string, depending on kind.
 */
package app.ui.budget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ru.drabetra.klubochek.data.models.BudgetLimit;

public final class BudgetLimitCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final BudgetLimit limit;

    public BudgetLimitCallback(Function1 callback, BudgetLimit limit, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes the BudgetLimit object and any other kind passes limit.getCategory(), so
        // the callback must accept whichever type matches the kind it was built with.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.limit);
                return Unit.INSTANCE;
            default:
                String str = this.limit.getCategory();
                this.callback.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
