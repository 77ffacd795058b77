/*
 * Runs a one-argument callback with data from a single Debt when invoked, so a click handler can
 * be built from a debt without capturing it in a lambda.
 */
package app.ui.budget;

import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;
import ru.drabetra.klubochek.data.models.Debt;

// Passes the debt, or its id, to the callback; kind selects which
public final class DebtCallbackAction implements ZeroArgFunction {
    /**
     * 0 and 2 pass the whole Debt; 1 and any other value pass only its id string.
     */
    public final int kind;
    public final OneArgFunction callback;
    public final Debt debt;

    /**
     * The callback must accept whichever type the chosen kind passes, because the value reaches it
     * untyped.
     */
    public DebtCallbackAction(OneArgFunction oneArgFunction, Debt debt, int kind) {
        this.kind = kind;
        this.callback = oneArgFunction;
        this.debt = debt;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(debt);
                return Unit.INSTANCE;
            case 1:
                // In the id kinds, a null debt fails here before the callback runs.
                String debtId = debt.getDebtId();
                callback.invoke(debtId);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(debt);
                return Unit.INSTANCE;
            default:
                String debtId2 = debt.getDebtId();
                callback.invoke(debtId2);
                return Unit.INSTANCE;
        }
    }
}
