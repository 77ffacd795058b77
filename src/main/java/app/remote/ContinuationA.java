/*
 * Calls back into BudgetRepository.deleteDebt on resume, after saving the value it was resumed
 * with. The call passes null as the first argument and this object as the second.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;

public final class ContinuationA extends c_2 {
    public Object data;
    public String name;
    public String token;
    public ContinuationA caller;
    public ApiClient service;
    public Object result;
    public int label;
    public final BudgetRepository owner;

    public ContinuationA(BudgetRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteDebt(null, this);
    }
}
