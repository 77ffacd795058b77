/*
 * Resumes SubscriptionApi.flushPending. flushPending takes only the continuation, so re-entry
 * passes this object alone after storing the resumed value.
 */
package app.remote;

import api.ApiClient;

/** Resumes SubscriptionApi.flushPending. */
public final class PaymentApiContinuationB extends N0.c_2 {
    public String savedText; public ApiClient savedClient; public Object result; public int label;
    public final SubscriptionApi subscriptionApi;
    public PaymentApiContinuationB(SubscriptionApi subscriptionApi, N0.c_2 completion) {
        super(completion); this.subscriptionApi = subscriptionApi;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Bit 31 is set and the low bits are kept: label 2 becomes -2147483646.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.subscriptionApi.flushPending(this);
    }
}
