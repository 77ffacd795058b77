/*
 * Suspension frame for readLastUserId: invokeSuspend saves the resumed value, sets the sign bit of
 * label and calls readLastUserId with this frame as the only argument.
 */
package app.session;

// Continuation for LastUserStore.readLastUserId.
public final class VaultLoadContinuation extends N0.c_2 {
    public LastUserStore lastUserStore;
    public Object result;
    public int label;
    public final LastUserStore owner;

    public VaultLoadContinuation(LastUserStore lastUserStore, N0.c_2 continuation) {
        super(continuation);
        this.owner = lastUserStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readLastUserId(this);
    }
}
