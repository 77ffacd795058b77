/*
 * Calls back into FamilyRepository.acceptInvitation on resume, after saving the value it was
 * resumed with in result. The call passes null for the request argument and this object last.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;
import ru.drabetra.klubochek.data.repo.AcceptInvitationRequest;

public final class ContinuationB extends c_2 {
    public FamilyRepository store;
    public AcceptInvitationRequest body;
    public Object data;
    public ApiClient service;
    public Object result;
    public int label;
    public final FamilyRepository owner;

    public ContinuationB(FamilyRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set and the low bits are kept; for example, a label of 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.acceptInvitation(null, this);
    }
}
