/*
 * Re-enters AuthScreenKt.forgotPasswordDialog with the title, two flags, message and three
 * callbacks captured at construction, forwarding them in constructor order to the composer passed
 * to each call.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RegisterFormUpdater implements U0.e_2 {
    public final boolean enabled;
    public final boolean loading;
    public final U0.c_2 onChange;
    public final U0.a_2 onConfirm;
    public final U0.a_2 onDismiss;
    public final String title;
    public final String message;
    public final int changedFlags;

    public RegisterFormUpdater(String title, boolean enabled, boolean loading, String message, U0.c_2 onChange, U0.a_2 onConfirm, U0.a_2 onDismiss, int changedFlags) {
        this.title = title;
        this.enabled = enabled;
        this.loading = loading;
        this.message = message;
        this.onChange = onChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit forces the dialog call to run rather than skip, and
        // updateChangedFlags adjusts the remaining bits. The changed value given to invoke is only
        // cast and null-checked, never used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        U0.a_2 onConfirm = this.onConfirm;
        U0.a_2 onDismiss = this.onDismiss;
        AuthScreenKt.forgotPasswordDialog(this.title, this.enabled, this.loading, this.message, this.onChange, onConfirm, onDismiss, composer, updateChangedFlags);
        return H0.C_2.a;
    }
}
