/*
 * Calls back into InvestmentRepository.deleteEvent on resume, after storing the value it was
 * resumed with. The call passes null for both leading arguments and this object last.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;

public final class ContinuationH extends c_2 {
    public Object data;
    public String name;
    public String token;
    public String key;
    public ContinuationH caller;
    public ApiClient service;
    public Object result;
    public int label;
    public final InvestmentRepository owner;

    public ContinuationH(InvestmentRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so a label of 1 becomes Integer.MIN_VALUE + 1 and the low
        // bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteEvent(null, null, this);
    }
}
