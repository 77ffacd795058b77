/*
 * Resumes FamilyRepository.loadFamily: invokeSuspend saves the incoming result, sets the top bit
 * of label and calls loadFamily with only this object.
 */
package app.remote;

import api.ApiClient;

public final class LoadFamilyContinuation extends N0.c_2 {
    public FamilyRepository receiver;
    public Object value;
    public ApiClient client;
    public int label;
    public final FamilyRepository owner;
    public Object result;

    public LoadFamilyContinuation(FamilyRepository owner, N0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 1 becomes -2147483647.
        label |= 0x80000000;
        return this.owner.loadFamily(this);
    }
}
