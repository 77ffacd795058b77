/*
 * Suspension frame for login: invokeSuspend stores the resumed value, sets label's sign bit and
 * re-enters login with three null arguments and itself.
 */
package app.session;

// Continuation for AuthApi.login.
public final class AuthRequestContinuation extends N0.c_2 {
    public AuthApi api;
    public String text;
    public Object result;
    public int label;
    public final AuthApi owner;

    public AuthRequestContinuation(AuthApi authApi, N0.c_2 continuation) {
        super(continuation);
        this.owner = authApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE turns label 2 into -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.login(null, null, null, this);
    }
}
