/*
 * Calls AssetDetailsKt.expensesSection again with the captured list, flag and three callbacks
 * whenever it is invoked with a Composer; both switch branches make the identical call, so variant
 * does not change the result.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class FormLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Handed to expensesSection without any cast or empty check.
     */
    public final List items;
    public final boolean flag;
    /**
     * onAction, firstCallback and secondCallback are passed in this order; the two Function1
     * fields share a type, so swapping them at construction is not caught.
     */
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function1 firstCallback;
    public final kotlin.jvm.functions.Function1 secondCallback;
    public final int changed;

    public FormLambda(List items, boolean flag, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, int changed, int variant) {
        this.variant = variant;
        this.items = items;
        this.flag = flag;
        this.onAction = onAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) composerArg;
                int changed = this.changed;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AssetDetailsKt.expensesSection(this.items, this.flag, this.onAction, this.firstCallback, this.secondCallback, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            // Every variant other than 0 arrives here and does exactly what case 0 does.
            default:
                composer = (Composer) composerArg;
                int changed2 = this.changed;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed2 | 1);
                AssetDetailsKt.expensesSection(this.items, this.flag, this.onAction, this.firstCallback, this.secondCallback, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
