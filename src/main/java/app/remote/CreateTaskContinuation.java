/*
 * Resumption state for SecurityApi.requestAccountDeletion: invokeSuspend stores the resumed value,
 * sets the top bit of label, and re-enters that method with five null arguments and this object.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.InterceptedContinuation;

public final class CreateTaskContinuation extends InterceptedContinuation {
    public final SecurityApi owner;
    public Object result;
    public int label;
    public ApiClient session;
    public String id;



    public CreateTaskContinuation(SecurityApi repository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of label are untouched.
        this.label |= 0x80000000;
        return owner.requestAccountDeletion(null, null, null, null, null, this);
    }
}
