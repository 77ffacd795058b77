/*
 * Resumption state for InvestmentRepository.updateInvestment: invokeSuspend stores the resumed
 * value, sets the top bit of label, and re-enters updateInvestment with two null arguments and
 * this object.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;

public final class LoadListContinuation extends InterceptedContinuation {
    public final InvestmentRepository owner;
    public Object result;
    public int label;
    public InvestmentRepository cursor;
    public String listId;
    public String token;

    public LoadListContinuation(InvestmentRepository repository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of label are kept.
        this.label |= 0x80000000;
        return owner.updateInvestment(null, null, this);
    }
}
