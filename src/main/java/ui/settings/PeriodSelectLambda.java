/*
 * Adapts a stored Function2 or Function1 into a zero-argument callback that passes a fixed int.
 * Kind 0 adds SubscriptionPlan.MONTHLY as the first argument, kind 1 adds YEARLY, and other kinds
 * pass only the int.
 */
package ui.settings;

import app.model2.SubscriptionPlan;

/**
 * Selection callbacks: kinds 0 and 1 pass a plan together with the value, other kinds pass
 * the value alone.
 */
public final class PeriodSelectLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Its runtime type must match the kind. A Function1 given with kind 0 or 1, or a Function2
     * with another kind, fails with ClassCastException on invoke.
     */
    public final kotlin.Function callback;
    public final int value;

    public PeriodSelectLambda(kotlin.Function callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SubscriptionPlan plan = SubscriptionPlan.MONTHLY;
                // The int is boxed because the generic invoke takes Objects.
                Integer box = value;
                ((kotlin.jvm.functions.Function2) callback).invoke(plan, box);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                SubscriptionPlan plan = SubscriptionPlan.YEARLY;
                Integer box = value;
                ((kotlin.jvm.functions.Function2) callback).invoke(plan, box);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Integer box = value;
                ((kotlin.jvm.functions.Function1) callback).invoke(box);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
