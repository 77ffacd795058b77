/*
 * Clears the session vault under its lock: the in-memory data is replaced by a fresh VaultData and
 * the backing file is removed if it exists. An error thrown by the file steps is caught, logged as
 * vault_clear_failed with its message, and returned inside an H0.n_2 instead of propagating.
 */
package app.session;

import app.logging.AppLogger;
import ru.drabetra.klubochek.core.auth.SessionVault$VaultData;

public final class VaultDeleteSuspendLambda extends N0.i_2 implements U0.e_2 {
    public Object scope;
    public final SessionVault store;

    public VaultDeleteSuspendLambda(SessionVault sessionVault, L0.d_2 continuation) {
        super(2, continuation);
        this.store = sessionVault;
    }

    @Override
    public final L0.d_2 create(Object value, L0.d_2 continuation) {
        VaultDeleteSuspendLambda vaultDeleteSuspendLambda = new VaultDeleteSuspendLambda(this.store, continuation);
        vaultDeleteSuspendLambda.scope = value;
        return vaultDeleteSuspendLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((VaultDeleteSuspendLambda) create((f1.y_2) receiver, (L0.d_2) continuation)).invokeSuspend(H0.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        H0.a_2.e(result);
        f1.y_2 coroutineScope = (f1.y_2) this.scope;
        SessionVault sessionVault = this.store;
        // Holding the lock across both the reset and the file removal means other code
        // synchronizing on the same lock never sees one without the other.
        synchronized (sessionVault.lock) {
            // Replaced before touching the file, so memory is reset even when deletion throws.
            sessionVault.vaultData = new SessionVault$VaultData();
            try {
                if (sessionVault.file.exists()) {
                    sessionVault.file.delete();
                }
                outcome = H0.C_2.a;
            } catch (Throwable error) {
                outcome = H0.a_2.b(error);
            }
            Throwable failure = H0.n_2.a(outcome);
            if (failure != null) {
                AppLogger appLogger = sessionVault.logger;
                String message = failure.getMessage();
                // Falls back to the class name, e.g. java.lang.SecurityException, when the
                // throwable has no message.
                if (message == null) {
                    message = failure.getClass().getName();
                }
                appLogger.log("vault_clear_failed", I0.J_2.B(new H0.k_2("error", message)));
            }
            return new H0.n_2(outcome);
        }
    }
}
