/*
 * Suspension frame for handleLogin that also has slots for a SessionManager, a MeResponse and a
 * string; invokeSuspend fills only result and label.
 */
package app.session;

import ru.drabetra.klubochek.data.models.MeResponse;

// Continuation for SessionManager.handleLogin.
public final class ProfileLoadContinuation extends N0.c_2 {
    public SessionManager manager;
    public MeResponse meResponse;
    public String text;
    public Object result;
    public int label;
    public final SessionManager owner;

    public ProfileLoadContinuation(SessionManager sessionManager, N0.c_2 continuation) {
        super(continuation);
        this.owner = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label 3 becomes -2147483645 after this OR.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleLogin(null, this);
    }
}
