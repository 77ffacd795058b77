/*
 * Resumes InvestmentRepository.createInvestment. It keeps slots for a value, a
 * CreateInvestmentRequest, a string and an ApiClient, and on resume it passes itself back to
 * createInvestment with a null request.
 */
package app.remote;

import api.ApiClient;
import ru.drabetra.klubochek.data.models.CreateInvestmentRequest;

/** Resumes InvestmentRepository.createInvestment. */
public final class CreateInvestmentContinuation extends N0.c_2 {
    /**
     * Only result and label are written here, in invokeSuspend; the other public slots are filled
     * from outside.
     */
    public Object savedValue; public CreateInvestmentRequest savedRequest; public String savedText; public ApiClient savedClient; public Object result; public int label;
    public final InvestmentRepository investmentRepository;
    public CreateInvestmentContinuation(InvestmentRepository investmentRepository, N0.c_2 completion) {
        super(completion); this.investmentRepository = investmentRepository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // OR with Integer.MIN_VALUE sets only the sign bit: label 1 becomes -2147483647 and keeps
        // its low bits.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.investmentRepository.createInvestment(null, this);
    }
}
