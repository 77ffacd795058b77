/*
 * Resume holder for RewardsRepository.redeemReward. invokeSuspend keeps the incoming value, sets
 * label's sign bit and calls redeemReward again with a null request and itself. owner2 is the
 * repository called; owner is a separate field.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;
import ru.drabetra.klubochek.data.models.RedeemRequest;

public final class RedeemContinuation extends InterceptedContinuation {
    public RedeemContinuation(RewardsRepository rewardsRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner2 = rewardsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Value becomes negative, low bits kept: 0 turns into Integer.MIN_VALUE.
        label |= Integer.MIN_VALUE;
        return owner2.redeemReward(null, this);
    }

    public final RewardsRepository owner2;
    public ApiClient store;
    /**
     * Never set in this class.
     */
    public RewardsRepository owner;
    public String key;
    public RedeemRequest request;
    public Object result;
    public int label;
}
