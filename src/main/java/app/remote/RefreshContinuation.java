/*
 * Holds the state of a pending GoalRemoteRepository.deleteGoal call; invokeSuspend saves its input
 * in outcome, sets the top bit of labelBits and hands itself to deleteGoal.
 */
package app.remote;

import api.ApiClient;

public final class RefreshContinuation extends N0.c_2 {
    public ApiClient client;
    public GoalRemoteRepository owner;
    public String query;
    public String name;
    /**
     * ORing with Integer.MIN_VALUE keeps the low bits: 2 becomes 0x80000002, and a repeat changes
     * nothing.
     */
    public int labelBits;
    public final GoalRemoteRepository repository;

    public RefreshContinuation(GoalRemoteRepository repository, N0.c_2 completion) {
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
        // The call goes through repository, not owner; the first argument is null and this object
        // goes second.
        Object res=this.repository.deleteGoal(null, this);
        return res;
    }
}
