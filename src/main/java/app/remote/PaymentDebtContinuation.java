/*
 * Resumes SubscriptionApi.deleteCard. It records the resumed value and calls deleteCard again with
 * itself.
 */
package app.remote;

import api.ApiClient;

/** Resumes SubscriptionApi.deleteCard. */
public final class PaymentDebtContinuation extends N0.c_2 {
    /**
     * savedApi is a separate mutable slot; the constructor sets only the final subscriptionApi.
     */
    public SubscriptionApi savedApi; public String savedText; public ApiClient savedClient; public Object result; public int label;
    public final SubscriptionApi subscriptionApi;
    public PaymentDebtContinuation(SubscriptionApi subscriptionApi, N0.c_2 completion) {
        super(completion); this.subscriptionApi = subscriptionApi;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Setting the sign bit turns label 1 into -2147483647 without touching its low bits.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.subscriptionApi.deleteCard(this);
    }
}
