/*
 * Resumes SecurityApi.load: invokeSuspend saves the incoming result, sets the top bit of label and
 * calls load with only this object.
 */
package app.remote;

import api.ApiClient;

public final class SaveContinuationL3 extends N0.c_2 {
    public int label;
    public String name;
    public SaveContinuationL3 next;
    public ApiClient client;
    public final SecurityApi owner;
    public Object result;

    public SaveContinuationL3(SecurityApi owner, N0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 2 becomes -2147483646; repeating it changes nothing.
        label |= 0x80000000;
        return owner.load(this);
    }
}
