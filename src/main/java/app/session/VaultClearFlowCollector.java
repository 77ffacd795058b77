/*
 * Two-argument suspend lambda run against an L.b_2 receiver: create stores the receiver in scope,
 * and invokeSuspend calls d on it with the store's lastUserKey.
 */
package app.session;

public final class VaultClearFlowCollector extends N0.i_2 implements U0.e_2 {
    public Object scope;
    public final LastUserStore store;

    public VaultClearFlowCollector(LastUserStore lastUserStore, L0.d_2 continuation) {
        super(2, continuation);
        this.store = lastUserStore;
    }

    @Override
    public final L0.d_2 create(Object value, L0.d_2 continuation) {
        VaultClearFlowCollector vaultClearFlowCollector = new VaultClearFlowCollector(this.store, continuation);
        vaultClearFlowCollector.scope = value;
        return vaultClearFlowCollector;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // invoke discards invokeSuspend's return and always answers H0.C_2.a.
        VaultClearFlowCollector vaultClearFlowCollector = (VaultClearFlowCollector) create((L.b_2) receiver, (L0.d_2) continuation);
        H0.C_2 unit = H0.C_2.a;
        vaultClearFlowCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H0.a_2.e(result);
        ((L.b_2) this.scope).d(this.store.lastUserKey);
        return H0.C_2.a;
    }
}
