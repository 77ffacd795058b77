/*
 * Suspension frame for forgotPassword: invokeSuspend keeps the resumed value in result, sets the
 * sign bit of label and re-enters forgotPassword with a null argument and this frame.
 */
package app.session;

import api.ApiClient;

// Continuation for AuthApi.forgotPassword.
public final class UsernameLookupContinuation extends N0.c_2 {
    public String text;
    public ApiClient apiClient;
    public Object result;
    public int label;
    public final AuthApi owner;

    public UsernameLookupContinuation(AuthApi authApi, N0.c_2 continuation) {
        super(continuation);
        this.owner = authApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.forgotPassword(null, this);
    }
}
