/*
 * Resumes BudgetRepository.getDebts. Because getDebts takes only the continuation, this object is
 * all that is passed back when it resumes.
 */
package app.remote;

import api.ApiClient;

/** Resumes BudgetRepository.getDebts. */
public final class DebtApiContinuation extends N0.c_2 {
    public String savedText; public ApiClient savedClient; public Object result; public int label;
    public final BudgetRepository budgetRepository;
    public DebtApiContinuation(BudgetRepository budgetRepository, N0.c_2 completion) {
        super(completion); this.budgetRepository = budgetRepository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Setting the sign bit keeps the low bits, so label 1 reads as -2147483647.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.budgetRepository.getDebts(this);
    }
}
