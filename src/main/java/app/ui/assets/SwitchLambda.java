/*
 * Serves two four-argument composables: AssetDetailsKt.expiryChip, built from a String and a
 * Modifier, and EventEditDialogKt.scopeSelector, built from a Scope and a U0.c_2. The constructor
 * called fixes variant, and invoke casts value and extra back to the types that constructor
 * stored.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.calendar.ui.EventEditDialogKt;
import app.model2.Scope;

public final class SwitchLambda implements U0.e_2 {
    // 0 renders expiryChip, any other value renders scopeSelector
    public final int variant;
    public final Object value;
    /**
     * Holds the Modifier or the U0.c_2; like value, its cast only succeeds in the branch matching
     * the constructor that filled it.
     */
    public final Object extra;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;

    /**
     * The Modifier comes last here but is stored in extra and reaches expiryChip after the two
     * flags.
     */
    public SwitchLambda(String value, boolean firstFlag, boolean secondFlag, Modifier modifier, int changed) {
        this.variant = 0;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.extra = modifier;
        this.changed = changed;
    }

    public SwitchLambda(Scope scope, U0.c_2 onScopeChange, boolean firstFlag, boolean secondFlag, int changed) {
        this.variant = 1;
        this.value = scope;
        this.extra = onScopeChange;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) composerArg;
                AssetDetailsKt.expiryChip((String) this.value, this.firstFlag, this.secondFlag, (Modifier) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return H0.C_2.a;
            default:
                composer = (Composer) composerArg;
                // The flags are recomputed from the captured changed value on every call;
                // changedArg is not read.
                EventEditDialogKt.scopeSelector((Scope) this.value, (U0.c_2) this.extra, this.firstFlag, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return H0.C_2.a;
        }
    }
}
