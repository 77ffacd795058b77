/*
 * Draws the fixed label "Одометр, км" (odometer, in kilometres) as one Material 3 Text and holds
 * no state, so the single INSTANCE is reused.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class TextLambda25 implements kotlin.jvm.functions.Function2 {
    public static final TextLambda25 INSTANCE = new TextLambda25();

    public TextLambda25() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low two bits equal to 2 mean the run was not forced; if the composer is also skipping,
        // the earlier output is kept and nothing is drawn again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-413205694, changed, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetEditDialogKt.lambda-25.<anonymous> (AssetEditDialog.kt:693)");
        }
        // Only the text, an ellipsis overflow and a maxLines of 1 are given; the other style
        // arguments are null, zero or false.
        TextKt.Text__4IGK_g("Одометр, км", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
