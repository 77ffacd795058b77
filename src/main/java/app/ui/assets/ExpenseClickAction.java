/*
 * Wraps a click on one expense as a no-argument action that hands that expense to a one-argument
 * callback. Every variant value performs the same call and returns Unit.
 */
package app.ui.assets;

import ru.drabetra.klubochek.data.models.AssetExpense;

import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;

public final class ExpenseClickAction implements ZeroArgFunction {
    public final int variant;
    /**
     * Called once per invocation with the captured expense; any exception it throws propagates to
     * the caller of invoke.
     */
    public final OneArgFunction onExpenseClick;
    public final AssetExpense expense;

    public ExpenseClickAction(OneArgFunction onExpenseClick, AssetExpense expense, int variant) {
        this.variant = variant;
        this.onExpenseClick = onExpenseClick;
        this.expense = expense;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        // The four branches are identical, so changing one without the others would make behaviour
        // depend on the variant.
        switch (this.variant) {
            case 0:
                this.onExpenseClick.invoke(this.expense);
                return Unit.INSTANCE;
            case 1:
                this.onExpenseClick.invoke(this.expense);
                return Unit.INSTANCE;
            case 2:
                this.onExpenseClick.invoke(this.expense);
                return Unit.INSTANCE;
            default:
                this.onExpenseClick.invoke(this.expense);
                return Unit.INSTANCE;
        }
    }
}
