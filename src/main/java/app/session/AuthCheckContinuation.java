/*
 * Suspension frame for signIn: invokeSuspend records the resumed value, flags label and calls
 * signIn again with null arguments and this frame.
 */
package app.session;

// Continuation for AuthApi.signIn.
public final class AuthCheckContinuation extends N0.c_2 {
    public AuthApi api;
    public Object result;
    public int label;
    public final AuthApi owner;

    public AuthCheckContinuation(AuthApi authApi, N0.c_2 continuation) {
        super(continuation);
        this.owner = authApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low bits, e.g. label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.signIn(null, null, this);
    }
}
