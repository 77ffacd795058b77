/*
 * Suspension frame for SessionManager.logout, not AuthApi.logout: invokeSuspend saves the resumed
 * value, sets label's sign bit and calls logout with itself.
 */
package app.session;

// Continuation for SessionManager.logout.
public final class SessionRefreshContinuation extends N0.c_2 {
    public SessionManager manager;
    public Object result;
    public int label;
    public final SessionManager owner;

    public SessionRefreshContinuation(SessionManager sessionManager, N0.c_2 continuation) {
        super(continuation);
        this.owner = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.logout(this);
    }
}
