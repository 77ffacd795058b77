/*
 * Resumption state for SecurityApi.getSecurityState: invokeSuspend stores the resumed value, sets
 * the top bit of label while keeping its lower bits, and re-enters getSecurityState with this
 * object as the sole argument.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.InterceptedContinuation;

public final class DeleteItemContinuation extends InterceptedContinuation {
    public final SecurityApi owner;
    public Object result;
    public int label;
    public ApiClient session;
    public String id;



    public DeleteItemContinuation(SecurityApi repository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.getSecurityState(this);
    }
}
