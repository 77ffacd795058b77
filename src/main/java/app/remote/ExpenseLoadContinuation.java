/*
 * Holds resume state for GoalRemoteRepository.updateFromDialog. invokeSuspend saves the incoming
 * value, sets label's sign bit and re-enters updateFromDialog with two nulls and itself.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;

public final class ExpenseLoadContinuation extends InterceptedContinuation {
    public ExpenseLoadContinuation(GoalRemoteRepository goalRemoteRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner2 = goalRemoteRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set, lower bits kept: label 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner2.updateFromDialog(null, null, this);
    }

    public final GoalRemoteRepository owner2;
    public String key;
    public Object result;
    /**
     * Separate from owner2, which is the repository actually called; this class never sets owner.
     */
    public GoalRemoteRepository owner;
    public String id;
    public int label;
}
