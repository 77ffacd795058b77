/*
 * Resumes BudgetRepository.createTransaction. It stores the resumed value, sets the label's sign
 * bit, and calls createTransaction again with a null request and itself.
 */
package app.remote;

import api.ApiClient;
import ru.drabetra.klubochek.data.models.CreateTransactionRequest;

/** Resumes BudgetRepository.createTransaction. */
public final class CreateTransactionContinuation extends N0.c_2 {
    /**
     * The CreateTransactionRequest slot is typed, unlike savedValue, which holds any Object.
     */
    public Object savedValue; public CreateTransactionRequest savedRequest; public String savedText; public ApiClient savedClient; public Object result; public int label;
    public final BudgetRepository budgetRepository;
    public CreateTransactionContinuation(BudgetRepository budgetRepository, N0.c_2 completion) {
        super(completion); this.budgetRepository = budgetRepository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // With the sign bit set, label 2 becomes -2147483646; the low bits stay unchanged.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.budgetRepository.createTransaction(null, this);
    }
}
