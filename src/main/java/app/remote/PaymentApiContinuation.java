/*
 * Resumes SubscriptionApi.getSbpQr. It saves the resumed value and calls getSbpQr again with a
 * null first argument and itself as the continuation.
 */
package app.remote;

import api.ApiClient;

/** Resumes SubscriptionApi.getSbpQr. */
public final class PaymentApiContinuation extends N0.c_2 {
    public String savedText; public ApiClient savedClient; public Object result; public int label;
    public final SubscriptionApi subscriptionApi;
    public PaymentApiContinuation(SubscriptionApi subscriptionApi, N0.c_2 completion) {
        super(completion); this.subscriptionApi = subscriptionApi;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // ORing in Integer.MIN_VALUE sets the sign bit only, so label 1 becomes -2147483647.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.subscriptionApi.getSbpQr(null, this);
    }
}
