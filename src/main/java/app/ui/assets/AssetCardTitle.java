/*
 * Renders one asset's title as single-line, ellipsized text in the theme's medium title style, as
 * a composable body bound to that asset. It follows the same flow as the other label bodies: skip
 * when nothing changed, otherwise draw between optional trace events.
 */
package app.ui.assets;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import kotlin.Unit;
import ru.drabetra.klubochek.data.models.Asset;

public final class AssetCardTitle implements TwoArgFunction {
    /**
     * Read on every non-skipped invocation; to show a different asset a new instance must be
     * created, since the field is final.
     */
    public final Asset asset;

    public AssetCardTitle(Asset asset) {
        this.asset = asset;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object messageArg, Object severityArg) {
        Composer composer = (Composer) messageArg;
        int intValue = ((Number) severityArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(628925632, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.AssetCard.<anonymous> (AssetsScreen.kt:351)");
            }
            String title = this.asset.title;
            // The style is fetched through the composer, so the title follows whatever
            // MaterialTheme encloses the card.
            TextStyle titleMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium();
            // Ellipsis overflow together with a maximum of 1 line keeps a long title to one
            // truncated line inside the card.
            TextKt.Text__4IGK_g(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, titleMedium, composer, 0, 3120, 55294);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
