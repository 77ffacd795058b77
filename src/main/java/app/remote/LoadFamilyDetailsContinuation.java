/*
 * Resumes FamilyRepository.loadFamilyDetails: invokeSuspend saves the incoming result, sets the
 * top bit of label and calls loadFamilyDetails with null and this object.
 */
package app.remote;

import api.ApiClient;

public final class LoadFamilyDetailsContinuation extends N0.c_2 {
    public FamilyRepository receiver;
    public ApiClient client;
    public int label;
    public String name;
    public final FamilyRepository owner;
    public Object result;
    public Object value;

    public LoadFamilyDetailsContinuation(FamilyRepository owner, N0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 2 becomes -2147483646; repeating it changes nothing.
        label |= 0x80000000;
        return this.owner.loadFamilyDetails(null, this);
    }
}
