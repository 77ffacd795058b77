package ui.settings;

import app.model2.SubscriptionPlan;

/**
 * Selection callbacks: kinds 0 and 1 pass a plan together with the value, other kinds pass
 * the value alone.
 */
public final class PeriodSelectLambda implements U0.a_2 {
    public final int kind;
    public final H0.e_2 callback;
    public final int value;

    public PeriodSelectLambda(H0.e_2 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The callback must match the kind: two arguments for kinds 0 and 1, one argument
        // otherwise. A mismatch fails with ClassCastException at the call.
        switch (this.kind) {
            case 0: {
                SubscriptionPlan plan = SubscriptionPlan.MONTHLY;
                Integer box = value;
                ((U0.e_2) callback).invoke(plan, box);
                return H0.C_2.a;
            }
            case 1: {
                SubscriptionPlan plan = SubscriptionPlan.YEARLY;
                Integer box = value;
                ((U0.e_2) callback).invoke(plan, box);
                return H0.C_2.a;
            }
            default: {
                Integer box = value;
                ((U0.c_2) callback).invoke(box);
                return H0.C_2.a;
            }
        }
    }
}
