/*
 * Resumption state for FamilyRepository.invite: invokeSuspend stores the resumed value, sets the
 * top bit of label, and re-enters invite with a null first argument and this object.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.InterceptedContinuation;
import ru.drabetra.klubochek.data.models.InviteRequest;

public final class InviteMemberContinuation extends InterceptedContinuation {
    public final FamilyRepository owner;
    public Object result;
    public int label;
    public ApiClient session;
    public String token;
    public Object payload;


    public InviteRequest invite;

    public InviteMemberContinuation(FamilyRepository repository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set; the lower bits stay as they were.
        this.label |= 0x80000000;
        return owner.invite(null, this);
    }
}
