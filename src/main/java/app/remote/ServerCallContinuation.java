/*
 * Resume holder for SubscriptionApi.cancelPendingSubscription: invokeSuspend keeps the incoming
 * value, sets the sign bit of label and calls the method again with only itself.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;

public final class ServerCallContinuation extends InterceptedContinuation {
    public ServerCallContinuation(SubscriptionApi subscriptionApi, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Low bits stay, value turns negative: 3 becomes 0x80000003.
        label |= Integer.MIN_VALUE;
        return owner.cancelPendingSubscription(this);
    }

    public final SubscriptionApi owner;
    public ApiClient store;
    /**
     * Not assigned in this class.
     */
    public String key;
    public Object result;
    public int label;
}
