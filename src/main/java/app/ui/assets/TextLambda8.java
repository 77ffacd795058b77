/*
 * Draws the fixed label "Этаж" (floor) as one Material 3 Text and holds no state, so the single
 * INSTANCE is reused everywhere.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class TextLambda8 implements kotlin.jvm.functions.Function2 {
    public static final TextLambda8 INSTANCE = new TextLambda8();

    public TextLambda8() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low two bits equal to 2 mean the call was not forced; if the composer is also skipping,
        // the existing output is kept and drawing is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1234514786, changed, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetEditDialogKt.lambda-8.<anonymous> (AssetEditDialog.kt:263)");
        }
        // Only the text, an ellipsis overflow and a maxLines of 1 are given; the other style
        // arguments stay null, zero or false.
        TextKt.Text__4IGK_g("Этаж", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
