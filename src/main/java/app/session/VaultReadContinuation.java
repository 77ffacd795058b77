/*
 * Suspension frame for loadVault: on resume it stores the value, sets label's sign bit and
 * re-enters loadVault.
 */
package app.session;

// Continuation for SessionVault.loadVault; wraps a finished value in a result.
public final class VaultReadContinuation extends N0.c_2 {
    public Object result;
    public int label;
    public final SessionVault owner;

    public VaultReadContinuation(SessionVault store, N0.c_2 continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.owner.loadVault(this);
        // COROUTINE_SUSPENDED has to reach the caller unwrapped so that the caller suspends as
        // well.
        return loaded == M0.a_2.COROUTINE_SUSPENDED ? loaded : new H0.n_2(loaded);
    }
}
