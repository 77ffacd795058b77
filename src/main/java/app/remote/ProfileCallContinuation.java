/*
 * Resume holder for SubscriptionApi.cancelSubscription: invokeSuspend stores the incoming value,
 * sets the sign bit of label and calls cancelSubscription again with itself as the sole argument.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;

public final class ProfileCallContinuation extends InterceptedContinuation {
    public ProfileCallContinuation(SubscriptionApi subscriptionApi, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit; e.g. 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner.cancelSubscription(this);
    }

    public final SubscriptionApi owner;
    /**
     * Left null by this class.
     */
    public ApiClient store;
    public String key;
    public Object result;
    public int label;
}
