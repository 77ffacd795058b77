/*
 * Two-argument suspend lambda deciding whether a password matches the vault: it decodes the stored
 * hex salt and hash, derives a key from the password and salt, and returns Boolean.TRUE only when
 * the derived bytes equal the hash.
 */
package app.session;

import java.security.MessageDigest;
import ru.drabetra.klubochek.core.auth.SessionVault$VaultData;

// Checks a password against the stored salted hash in constant time.
public final class VaultPasswordVerifier extends N0.i_2 implements U0.e_2 {
    public final SessionVault store;
    public final String password;

    public VaultPasswordVerifier(SessionVault sessionVault, String password, L0.d_2 continuation) {
        super(2, continuation);
        this.store = sessionVault;
        this.password = password;
    }

    @Override
    public final L0.d_2 create(Object value, L0.d_2 continuation) {
        return new VaultPasswordVerifier(this.store, this.password, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((VaultPasswordVerifier) create((f1.y_2) receiver, (L0.d_2) continuation)).invokeSuspend(H0.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H0.a_2.e(result);
        // Read once into a local, so every later step uses this one snapshot even if the vault
        // data is replaced meanwhile.
        SessionVault$VaultData vaultData = this.store.vaultData;
        byte[] derived = null;
        byte[] salt = vaultData.pinSaltHex != null ? SessionVault.hexToBytes(this.store, vaultData.pinSaltHex) : null;
        byte[] hash = vaultData.pinHashHex != null ? SessionVault.hexToBytes(this.store, vaultData.pinHashHex) : null;
        // Derivation runs only with both salt and hash present; a hash without salt leaves derived
        // null and ends in false.
        if (salt != null && hash != null) {
            derived = SessionVault.deriveKey(this.store, this.password, salt);
        }
        if (hash == null) {
            return Boolean.FALSE;
        }
        // isEqual also returns false when the lengths differ.
        return Boolean.valueOf(derived != null ? MessageDigest.isEqual(hash, derived) : false);
    }
}
