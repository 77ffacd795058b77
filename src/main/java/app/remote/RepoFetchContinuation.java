/*
 * Resume holder for RewardsRepository.fulfillRedemption: invokeSuspend stores the incoming value,
 * sets the sign bit of label and calls fulfillRedemption again with null and itself.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;

public final class RepoFetchContinuation extends InterceptedContinuation {
    public RepoFetchContinuation(RewardsRepository rewardsRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = rewardsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the low bits; e.g. 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return owner.fulfillRedemption(null, this);
    }

    public final RewardsRepository owner;
    public ApiClient store;
    /**
     * Left for outside code to fill.
     */
    public String key;
    public Object result;
    public int label;
}
