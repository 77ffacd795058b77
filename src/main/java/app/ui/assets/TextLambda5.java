/*
 * Draws the fixed label "Адрес" (address) as one Material 3 Text and keeps no state, so the shared
 * INSTANCE serves every use.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class TextLambda5 implements kotlin.jvm.functions.Function2 {
    public static final TextLambda5 INSTANCE = new TextLambda5();

    public TextLambda5() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low two bits equal to 2 mean the call was not forced; when the composer is also
        // skipping, the previous output is kept and nothing is redrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-797022726, changed, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetEditDialogKt.lambda-5.<anonymous> (AssetEditDialog.kt:215)");
        }
        // Only the text, an ellipsis overflow and a maxLines of 1 are supplied; the other style
        // arguments are null, zero or false.
        TextKt.Text__4IGK_g("Адрес", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
