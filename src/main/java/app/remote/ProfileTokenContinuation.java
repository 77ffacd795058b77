/*
 * Holds the state of a pending GoalRemoteRepository.getGoals call; invokeSuspend stores its input
 * in outcome, sets the top bit of labelBits and calls getGoals with itself as the only argument.
 */
package app.remote;

import api.ApiClient;

public final class ProfileTokenContinuation extends N0.c_2 {
    public ApiClient client;
    public String token;
    /**
     * The low bits survive the OR in invokeSuspend: 0 becomes Integer.MIN_VALUE, 3 becomes
     * 0x80000003.
     */
    public int labelBits;
    public final GoalRemoteRepository repository;

    public ProfileTokenContinuation(GoalRemoteRepository repository, N0.c_2 completion) {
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
        Object res=this.repository.getGoals(this);
        return res;
    }
}
