/*
 * Resumption state for BudgetRepository.payDebt: invokeSuspend stores the resumed value, sets the
 * top bit of label, and re-enters payDebt with three null arguments and this object.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.InterceptedContinuation;
import ru.drabetra.klubochek.data.models.Debt;
import ru.drabetra.klubochek.data.models.PayDebtRequest;

public final class PayDebtContinuation extends InterceptedContinuation {
    public final BudgetRepository owner;
    public Object result;
    public int label;
    public ApiClient session;
    public String id;


    public Debt debt;

    public PayDebtRequest request;
    public Object token;
    public Object payload;


    public PayDebtContinuation(BudgetRepository repository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set, so the lower bits of label keep their prior value.
        this.label |= 0x80000000;
        return owner.payDebt(null, null, null, this);
    }
}
