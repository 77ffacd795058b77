/*
 * Resume holder for SearchRepository.search: invokeSuspend saves the incoming value, sets the sign
 * bit of label and calls search again with null and itself.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;

public final class ReceiptContinuation extends InterceptedContinuation {
    public ReceiptContinuation(SearchRepository searchRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 1 becomes 0x80000001 and its low bits are unchanged.
        label |= Integer.MIN_VALUE;
        return owner.search(null, this);
    }

    public final SearchRepository owner;
    public ApiClient store;
    /**
     * Assigned, if at all, outside this class.
     */
    public String key;
    public Object result;
    public int label;
}
