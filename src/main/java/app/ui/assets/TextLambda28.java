/*
 * Draws the fixed date-format hint "ГГГГ-ММ-ДД" (year, month, day) as one Material 3 Text and
 * holds no state, so the single INSTANCE is reused.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class TextLambda28 implements kotlin.jvm.functions.Function2 {
    public static final TextLambda28 INSTANCE = new TextLambda28();

    public TextLambda28() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low two bits equal to 2 mean the run was not forced; with the composer also skipping,
        // the previous output stays and the group is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1910317248, changed, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetEditDialogKt.lambda-28.<anonymous> (AssetEditDialog.kt:794)");
        }
        // Only the text, an ellipsis overflow and a maxLines of 1 are set; the remaining style
        // arguments are null, zero or false.
        TextKt.Text__4IGK_g("ГГГГ-ММ-ДД", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
