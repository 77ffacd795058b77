/*
 * On resume, keeps the result and re-enters SubscriptionApi.fetchSubscription, passing only itself
 * as the argument.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;

public final class ContinuationE extends c_2 {
    public String name;
    public ApiClient service;
    public Object result;
    public int label;
    public final SubscriptionApi owner;

    public ContinuationE(SubscriptionApi owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets the sign bit and keeps the low bits, so a label of 3 becomes
        // Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSubscription(this);
    }
}
