/*
 * Packs the arguments of one of two composable calls and forwards them when Compose invokes it
 * with a Composer and a changed mask. Kind 0 calls BudgetScreenKt.limitEditDialog with a string, a
 * LimitForm, an enabled flag, a text and three callbacks. Kind 1 calls
 * MenuScreenKt.TodayMenuContent with menu data, a flag, a Modifier and four callbacks. The shared
 * fields argument, text and content hold different types per kind, so invoke casts them in the
 * same arrangement the constructor used.
 */
package app.ui.budget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import menu.MenuData;
import menu.MenuScreenKt;

public final class DeferredComposable implements Function2 {
    public final int kind;
    public final Object subject;
    public final Object argument;
    public final boolean enabled;
    public final Object text;
    public final Function1 onAction;
    /**
     * Typed only as Function so it can carry the Function1 of the limit dialog or the Function0 of
     * the menu content; invoke casts it to match.
     */
    public final Function content;
    public final Function0 onDismiss;
    public final int changedFlags;

    public DeferredComposable(String str, LimitForm limitForm, boolean z, String str2, Function1 oneArgFunction, Function1 oneArgFunction2, Function0 zeroArgFunction, int i) {
        this.kind = 0;
        this.subject = str;
        this.argument = limitForm;
        this.enabled = z;
        this.text = str2;
        this.onAction = oneArgFunction;
        this.content = oneArgFunction2;
        this.onDismiss = zeroArgFunction;
        this.changedFlags = i;
    }

    /**
     * Menu form: text holds the Modifier and argument holds the Function2, so the field names do
     * not describe their contents here.
     */
    public DeferredComposable(MenuData menuData, boolean z, Modifier modifier, Function0 zeroArgFunction, Function2 twoArgFunction, Function1 oneArgFunction, Function0 zeroArgFunction2, int i) {
        this.kind = 1;
        this.subject = menuData;
        this.enabled = z;
        this.text = modifier;
        this.onDismiss = zeroArgFunction;
        this.argument = twoArgFunction;
        this.onAction = oneArgFunction;
        this.content = zeroArgFunction2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any kind other than 0 takes the menu branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Bit 0 is set on the captured flags before updateChangedFlags; a stored 0 becomes
                // 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BudgetScreenKt.limitEditDialog((String) this.subject, (LimitForm) this.argument, this.enabled, (String) this.text, this.onAction, (Function1) this.content, this.onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MenuScreenKt.TodayMenuContent((MenuData) this.subject, this.enabled, (Modifier) this.text, this.onDismiss, (Function2) this.argument, this.onAction, (Function0) this.content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
