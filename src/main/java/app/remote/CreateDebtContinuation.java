/*
 * Resumes BudgetRepository.createDebt. It has slots for a value, a CreateDebtRequest, a string and
 * an ApiClient, and when resumed it calls createDebt again with itself.
 */
package app.remote;

import api.ApiClient;
import ru.drabetra.klubochek.data.models.CreateDebtRequest;

/** Resumes BudgetRepository.createDebt. */
public final class CreateDebtContinuation extends N0.c_2 {
    /**
     * None of these slots is set in this class; whatever they hold between calls is written from
     * outside.
     */
    public Object savedValue; public CreateDebtRequest savedRequest; public String savedText; public ApiClient savedClient; public Object result; public int label;
    public final BudgetRepository budgetRepository;
    public CreateDebtContinuation(BudgetRepository budgetRepository, N0.c_2 completion) {
        super(completion); this.budgetRepository = budgetRepository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Setting bit 31 keeps the low bits of the label, so label 2 becomes -2147483646.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.budgetRepository.createDebt(null, this);
    }
}
