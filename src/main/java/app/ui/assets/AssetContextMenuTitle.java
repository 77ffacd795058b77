/*
 * Shows an asset's title as the header of its context menu, in the default text style and wrapping
 * to at most two lines before ellipsis. Like the card title, it skips when Compose reports no
 * change and emits trace events only while tracing.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import kotlin.Unit;
import ru.drabetra.klubochek.data.models.Asset;

public final class AssetContextMenuTitle implements TwoArgFunction {
    public final Asset asset;

    public AssetContextMenuTitle(Asset asset) {
        this.asset = asset;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object messageArg, Object severityArg) {
        Composer composer = (Composer) messageArg;
        int intValue = ((Number) severityArg).intValue();
        // A value of 2 in the low two flag bits with a skipping composer leaves the previous
        // header output in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-266036212, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.AssetContextMenu.<anonymous> (AssetsScreen.kt:1095)");
            }
            // Unlike the card title, no style is passed and the line limit is 2, so a long title
            // can wrap once before being cut with an ellipsis.
            TextKt.Text__4IGK_g(this.asset.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
