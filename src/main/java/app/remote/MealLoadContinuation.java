/*
 * Holds the state of a pending AssetRepository.deleteExpense call; invokeSuspend saves its input
 * in outcome, sets the top bit of labelBits and hands itself to deleteExpense.
 */
package app.remote;

import api.ApiClient;

public final class MealLoadContinuation extends N0.c_2 {
    public ApiClient client;
    public Object result;
    public String query;
    public String name;
    public String date;
    public MealLoadContinuation previous;
    /**
     * ORing with Integer.MIN_VALUE keeps the low bits: 2 becomes 0x80000002, and a repeat changes
     * nothing.
     */
    public int labelBits;
    public final AssetRepository repository;

    public MealLoadContinuation(AssetRepository repository, N0.c_2 completion) {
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
        // Both leading arguments are null; this object goes last, with outcome already stored.
        Object res=this.repository.deleteExpense(null, null, this);
        return res;
    }
}
