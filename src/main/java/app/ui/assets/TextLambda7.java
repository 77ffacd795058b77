/*
 * Draws the fixed label "Комнат" (number of rooms) as one Material 3 Text and holds no state, so
 * one shared INSTANCE serves all callers.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class TextLambda7 implements kotlin.jvm.functions.Function2 {
    public static final TextLambda7 INSTANCE = new TextLambda7();

    public TextLambda7() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low two bits equal to 2 mean the run was not forced; together with a skipping composer,
        // the previous output is kept and nothing is drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(422491455, changed, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetEditDialogKt.lambda-7.<anonymous> (AssetEditDialog.kt:252)");
        }
        // Only the text, an ellipsis overflow and a maxLines of 1 are set; every other style
        // argument is null, zero or false.
        TextKt.Text__4IGK_g("Комнат", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
