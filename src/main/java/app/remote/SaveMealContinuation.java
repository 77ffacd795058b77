/*
 * Holds the state of a pending RewardsRepository.deleteReward call; invokeSuspend saves its input
 * in outcome, sets the top bit of labelBits and hands itself to deleteReward.
 */
package app.remote;

import api.ApiClient;

public final class SaveMealContinuation extends N0.c_2 {
    public ApiClient client;
    public Object result;
    public String mealId;
    public String name;
    public SaveMealContinuation previous;
    /**
     * ORing with Integer.MIN_VALUE keeps the low bits: 2 becomes 0x80000002, and a repeat changes
     * nothing.
     */
    public int labelBits;
    public final RewardsRepository repository;

    public SaveMealContinuation(RewardsRepository repository, N0.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    public Object outcome;

    @Override
    public final Object invokeSuspend(Object data)
    {
        this.outcome = data;
        // flag resumption so the callee reuses this continuation
        this.labelBits |= Integer.MIN_VALUE;
        // The first argument is null; this object goes second, already carrying outcome and the
        // flag.
        Object res=this.repository.deleteReward(null, this);
        return res;
    }
}
