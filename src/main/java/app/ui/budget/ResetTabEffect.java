/*
 * A coroutine body that switches a tab state from DEBTS to TRANSACTIONS when expanded is false,
 * and otherwise leaves it alone. create copies the captured flag and state into a fresh instance
 * bound to the given continuation. invoke builds that copy and runs invokeSuspend at once, which
 * never suspends and always yields Unit.
 */
package app.ui.budget;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Когда expanded == false, таб DEBTS переключается на TRANSACTIONS.
 */
public final class ResetTabEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean expanded;
    public final MutableState tabState;

    public ResetTabEffect(boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.expanded = z;
        this.tabState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, so the captured values are the ones fixed at
        // construction.
        return new ResetTabEffect(expanded, tabState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetTabEffect effect = (ResetTabEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        if (!expanded) {
            String[] abbreviations = BudgetScreenKt.MONTH_ABBREVIATIONS;
            // Identity comparison with the enum constant; a tab already on TRANSACTIONS or any
            // other tab is unchanged, so a repeated run does nothing.
            if (tabState.getValue() == BudgetTab.DEBTS) {
                BudgetTab budgetTab = BudgetTab.TRANSACTIONS;
                tabState.setValue(budgetTab);
            }
        }
        return Unit.INSTANCE;
    }
}
