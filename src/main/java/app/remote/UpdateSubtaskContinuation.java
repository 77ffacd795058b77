/*
 * Resumption state for BudgetRepository.getBudgetLimits: invokeSuspend stores the resumed value,
 * sets the top bit of label while keeping its lower bits, and re-enters getBudgetLimits with a
 * null argument and this object.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.InterceptedContinuation;

public final class UpdateSubtaskContinuation extends InterceptedContinuation {
    public final BudgetRepository owner;
    public Object result;
    public int label;
    public ApiClient session;
    public String id;



    public UpdateSubtaskContinuation(BudgetRepository repository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.getBudgetLimits(null, this);
    }
}
