/*
 * Resumes ApiRepository.fetchName: invokeSuspend saves the incoming result, sets the top bit of
 * label and calls fetchName with only this object.
 */
package app.remote;

import api.ApiClient;

public final class NameContinuationL2 extends N0.c_2 {
    public int label;
    public String name;
    public ApiClient client;
    public final ApiRepository owner;
    public Object result;

    public NameContinuationL2(ApiRepository owner, N0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 1 becomes -2147483647.
        label |= 0x80000000;
        return owner.fetchName(this);
    }
}
