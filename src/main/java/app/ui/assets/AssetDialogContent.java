/*
 * Reruns one of two composables when Compose restarts the scope: kind 0 calls
 * AssetEditDialogs.dateField and kind 1 calls SubscriptionTabKt.planChooserDialog. Each
 * constructor fixes the kind and stores its arguments in shared Object-typed fields, and invoke
 * casts them back in the order that constructor stored them. The changed flags are passed on with
 * bit 0 set, and defaultFlags is passed unchanged.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ru.drabetra.klubochek.data.models.PurchaseWindow;

import ui.settings.PlanPricing;
import ui.settings.SubscriptionTabKt;

/**
 * Restart lambda for the date field (kind 0) or the plan chooser dialog (kind 1).
 */
public final class AssetDialogContent implements U0.e_2 {
    @Override public Object invoke(Object p0, Object p1) {
        if (this.kind == 0) {
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            // Setting bit 0 gives the force bit that Compose checks, so the rerun call does not
            // skip.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // For kind 0, modifier holds the second String and purchaseWindow holds the Modifier,
            // matching the first constructor, so these casts only line up if both sides keep that
            // order.
            AssetEditDialogs.dateField((String) this.title, (U0.c_2) this.onDismiss, (String) this.modifier, (Modifier) this.purchaseWindow, composer, updateChangedFlags, this.defaultFlags);
            return H0.C_2.a;
        }

        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // For kind 1, title holds the PlanPricing and modifier holds the second callback, as
        // stored by the second constructor.
        SubscriptionTabKt.planChooserDialog((PlanPricing) this.title, (PurchaseWindow) this.purchaseWindow, (U0.a_2) this.onDismiss, (U0.e_2) this.modifier, composer, updateChangedFlags, this.defaultFlags);
        return H0.C_2.a;
    }

    public AssetDialogContent(String str, U0.c_2 oneArgFunction, String str2, Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.title = str;
        this.onDismiss = oneArgFunction;
        this.modifier = str2;
        this.purchaseWindow = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public AssetDialogContent(PlanPricing planPricing, PurchaseWindow purchaseWindow, U0.a_2 zeroArgFunction, U0.e_2 twoArgFunction, int i, int i2) {
        this.kind = 1;
        this.title = planPricing;
        this.purchaseWindow = purchaseWindow;
        this.onDismiss = zeroArgFunction;
        this.modifier = twoArgFunction;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public final int kind;
    public final Object title;
    public final H0.e_2 onDismiss;
    public final Object modifier;
    public final Object purchaseWindow;
    public final int changed;
    public final int defaultFlags;
}
