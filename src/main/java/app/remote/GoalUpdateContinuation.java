/*
 * Resume holder for GoalRemoteRepository.updateGoal. invokeSuspend keeps the incoming value, sets
 * the sign bit of label and calls updateGoal again with two nulls and itself. The owner, store,
 * key, request and id fields are left for outside code to fill.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;
import ru.drabetra.klubochek.data.models.UpdateGoalRequest;

public final class GoalUpdateContinuation extends InterceptedContinuation {
    public GoalUpdateContinuation(GoalRemoteRepository goalRemoteRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner2 = goalRemoteRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 2 becomes 0x80000002; the value turns negative but its low bits are
        // unchanged.
        label |= Integer.MIN_VALUE;
        return owner2.updateGoal(null, null, this);
    }

    public final GoalRemoteRepository owner2;
    /**
     * Not the repository that is called; that one is the final owner2.
     */
    public GoalRemoteRepository owner;
    public ApiClient store;
    public String key;
    public UpdateGoalRequest request;
    public String id;
    public Object result;
    public int label;
}
