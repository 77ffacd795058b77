/*
 * Resumes BudgetRepository.upsertBudgetLimit: invokeSuspend saves the incoming result, sets the
 * top bit of label and calls upsertBudgetLimit again with this object.
 */
package app.remote;

import api.ApiClient;
import ru.drabetra.klubochek.data.models.UpsertBudgetLimitRequest;

public final class UpsertBudgetContinuation extends N0.c_2 {
    public String name;
    public UpsertBudgetContinuation next;
    public ApiClient client;
    public Object result;
    public UpsertBudgetLimitRequest request;
    public int label;
    public Object value;
    public final BudgetRepository owner;

    public UpsertBudgetContinuation(BudgetRepository owner, N0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 1 becomes -2147483647.
        label |= 0x80000000;
        // null and 0.0 fill the other two parameters; only this object is passed with state.
        return owner.upsertBudgetLimit(null, 0.0D, this);
    }
}
