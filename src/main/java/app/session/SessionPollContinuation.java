/*
 * Suspension frame for AuthApi.logout: invokeSuspend records the resumed value, sets label's sign
 * bit and re-enters logout with this frame.
 */
package app.session;

// Continuation for AuthApi.logout.
public final class SessionPollContinuation extends N0.c_2 {
    public AuthApi api;
    public Object result;
    public int label;
    public final AuthApi owner;

    public SessionPollContinuation(AuthApi authApi, N0.c_2 continuation) {
        super(continuation);
        this.owner = authApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.logout(this);
    }
}
