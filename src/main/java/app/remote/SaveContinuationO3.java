/*
 * Resumes SecurityApi.refresh: invokeSuspend saves the incoming result, sets the top bit of label
 * and calls refresh with only this object.
 */
package app.remote;

import api.ApiClient;

public final class SaveContinuationO3 extends N0.c_2 {
    public int label;
    public String name;
    public ApiClient client;
    public final SecurityApi repo;
    public Object result;

    public SaveContinuationO3(SecurityApi owner, N0.c_2 completion) {
        super(completion);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 1 becomes -2147483647.
        label |= 0x80000000;
        return this.repo.refresh(this);
    }
}
