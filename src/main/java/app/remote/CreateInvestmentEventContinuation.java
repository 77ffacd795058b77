/*
 * Resumes InvestmentRepository.addEvent. It holds two text slots, a CreateInvestmentEventRequest,
 * a value and an ApiClient, and re-enters addEvent with itself when resumed.
 */
package app.remote;

import api.ApiClient;
import ru.drabetra.klubochek.data.models.CreateInvestmentEventRequest;

/** Resumes InvestmentRepository.addEvent. */
public final class CreateInvestmentEventContinuation extends N0.c_2 {
    /**
     * The two String slots are separate fields, so the first and second texts are kept apart
     * across a suspension.
     */
    public Object savedValue; public String savedFirstText; public CreateInvestmentEventRequest savedRequest; public String savedSecondText; public ApiClient savedClient; public Object result; public int label;
    public final InvestmentRepository investmentRepository;
    public CreateInvestmentEventContinuation(InvestmentRepository investmentRepository, N0.c_2 completion) {
        super(completion); this.investmentRepository = investmentRepository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Both addEvent arguments before the continuation are null, so this object and its fields
        // are the only state handed over.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.investmentRepository.addEvent(null, null, this);
    }
}
