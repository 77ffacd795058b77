/*
 * Resumption state for FamilyRepository.fetchInvitations: invokeSuspend stores the resumed value,
 * sets the top bit of label while leaving its lower bits, and calls fetchInvitations again with
 * this object alone.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.InterceptedContinuation;

public final class FetchAllContinuation extends InterceptedContinuation {
    public final FamilyRepository owner;
    public Object result;
    public int label;
    public ApiClient session;
    public String id;



    public FetchAllContinuation(FamilyRepository repository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.fetchInvitations(this);
    }
}
