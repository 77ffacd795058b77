/*
 * Re-runs one of three asset card composables with arguments captured at the original call, so
 * Compose can restart that card on its own. The variant selects the card: 0 draws the general
 * asset card, 1 the housing card, and any other value the vehicle card. Each branch takes the
 * Composer, requires the second argument to be an Integer but ignores its value, derives fresh
 * changed flags from the stored ones and passes the same asset, expanded state and four callbacks.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;
import ru.drabetra.klubochek.data.models.Asset;

public final class AssetScreenLambda implements TwoArgFunction {
    /**
     * Only 0 and 1 are matched explicitly; every other value, including negatives, falls through
     * to the vehicle card.
     */
    public final int variant;
    public final Asset asset;
    public final boolean expanded;
    public final ZeroArgFunction onClick;
    public final ZeroArgFunction onLongClick;
    public final OneArgFunction onEdit;
    public final OneArgFunction onDelete;
    /**
     * Flags recorded at the first call; each restart reuses these rather than the integer handed
     * to invoke.
     */
    public final int changed;

    public AssetScreenLambda(Asset asset, boolean expanded, ZeroArgFunction onClick, ZeroArgFunction onLongClick, OneArgFunction onEdit, OneArgFunction onDelete, int changed, int variant) {
        this.variant = variant;
        this.asset = asset;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object messageArg, Object severityArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) messageArg;
                ((Integer) severityArg).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags normalises them; all
                // three branches do this identically, so only the chosen card differs between
                // variants.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetsScreenKt.assetCard(this.asset, this.expanded, this.onClick, this.onLongClick, this.onEdit, this.onDelete, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) messageArg;
                ((Integer) severityArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetsScreenKt.housingCard(this.asset, this.expanded, this.onClick, this.onLongClick, this.onEdit, this.onDelete, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) messageArg;
                ((Integer) severityArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetsScreenKt.vehicleCard(this.asset, this.expanded, this.onClick, this.onLongClick, this.onEdit, this.onDelete, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
