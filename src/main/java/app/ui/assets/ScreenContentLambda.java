/*
 * Restarts a context-menu option composable for one of five screens, chosen by the variant, with
 * the icon, label, click callback and color captured at the original call. Variants 0 to 3 select
 * the assets, goals, investments and lists screens; any other value selects the personal screen.
 * Every branch derives fresh changed flags from the stored ones and forwards the defaults mask
 * unchanged.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.listdetail.ListsScreenKt;
import app.notes.PersonalScreenKt;
import investments.InvestmentsScreenKt;
import kotlin.Unit;
import ui.goals.GoalsScreenKt;

public final class ScreenContentLambda implements TwoArgFunction {
    public final int variant;
    /**
     * Passed through to whichever option composable the variant selects; this class never reads
     * it.
     */
    public final ImageVector icon;
    public final String label;
    public final ZeroArgFunction onClick;
    /**
     * A packed color value forwarded as-is; it is not interpreted here.
     */
    public final long color;
    public final int changed;
    /**
     * Marks which optional parameters were left at their defaults in the original call; only the
     * changed flags are refreshed on restart, so this mask must stay as first recorded.
     */
    public final int defaults;

    public ScreenContentLambda(ImageVector icon, String label, ZeroArgFunction onClick, long color, int changed, int defaults, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object messageArg, Object severityArg) {
        // The four explicit cases map to 0 to 3; every other value, including negatives, reaches
        // the personal screen branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) messageArg;
                ((Integer) severityArg).intValue();
                // Bit 0 is set before updateChangedFlags normalises the flags; the same step
                // appears in all five branches, so only the target composable differs.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetsScreenKt.contextMenuOption(this.icon, this.label, this.onClick, this.color, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) messageArg;
                ((Integer) severityArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GoalsScreenKt.contextMenuOption(this.icon, this.label, this.onClick, this.color, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) messageArg;
                ((Integer) severityArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InvestmentsScreenKt.contextMenuOption(this.icon, this.label, this.onClick, this.color, composer3, updateChangedFlags3, this.defaults);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) messageArg;
                ((Integer) severityArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This screen's option function is capitalised differently from the others but
                // takes the same arguments in the same order.
                ListsScreenKt.ContextMenuOption(this.icon, this.label, this.onClick, this.color, composer4, updateChangedFlags4, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) messageArg;
                ((Integer) severityArg).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PersonalScreenKt.contextMenuOption(this.icon, this.label, this.onClick, this.color, composer5, updateChangedFlags5, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
