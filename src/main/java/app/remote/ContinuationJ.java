/*
 * On resume, saves the result and re-enters SecurityApi.disableTwoFactor with null for its three
 * leading arguments and itself last.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;

public final class ContinuationJ extends c_2 {
    public String name;
    public ApiClient service;
    public Object result;
    public int label;
    public final SecurityApi owner;

    public ContinuationJ(SecurityApi owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit; a label of 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.disableTwoFactor(null, null, null, this);
    }
}
