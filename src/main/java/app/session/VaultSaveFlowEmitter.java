/*
 * Two-argument suspend lambda bound to an L.b_2 receiver: create keeps the receiver in scope, and
 * invokeSuspend calls e on it with the store's lastUserKey and the captured key string.
 */
package app.session;

public final class VaultSaveFlowEmitter extends N0.i_2 implements U0.e_2 {
    public Object scope;
    public final LastUserStore store;
    public final String key;

    public VaultSaveFlowEmitter(LastUserStore lastUserStore, String key, L0.d_2 continuation) {
        super(2, continuation);
        this.store = lastUserStore;
        this.key = key;
    }

    @Override
    public final L0.d_2 create(Object value, L0.d_2 continuation) {
        VaultSaveFlowEmitter vaultSaveFlowEmitter = new VaultSaveFlowEmitter(this.store, this.key, continuation);
        vaultSaveFlowEmitter.scope = value;
        return vaultSaveFlowEmitter;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Always returns H0.C_2.a, ignoring what invokeSuspend returns.
        VaultSaveFlowEmitter vaultSaveFlowEmitter = (VaultSaveFlowEmitter) create((L.b_2) receiver, (L0.d_2) continuation);
        H0.C_2 unit = H0.C_2.a;
        vaultSaveFlowEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H0.a_2.e(result);
        ((L.b_2) this.scope).e(this.store.lastUserKey, this.key);
        return H0.C_2.a;
    }
}
