/*
 * Calls back into FamilyRepository.changeMemberRole on resume, after saving the value it was
 * resumed with. The call passes null for the two leading arguments and this object last.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;
import ru.drabetra.klubochek.data.repo.ChangeRoleRequest;

public final class ContinuationG extends c_2 {
    public Object data;
    public String name;
    public String token;
    public ChangeRoleRequest body;
    public String key;
    public ApiClient service;
    public Object result;
    public int label;
    public final FamilyRepository owner;

    public ContinuationG(FamilyRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label
        // of 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.changeMemberRole(null, null, this);
    }
}
