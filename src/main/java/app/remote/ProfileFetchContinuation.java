/*
 * Resume holder for SubscriptionApi.checkSubscription: invokeSuspend records the incoming value,
 * sets label's sign bit and calls checkSubscription again with null and itself.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;

public final class ProfileFetchContinuation extends InterceptedContinuation {
    public ProfileFetchContinuation(SubscriptionApi subscriptionApi, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The int turns negative while its low bits stay put, e.g. 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return owner.checkSubscription(null, this);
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
