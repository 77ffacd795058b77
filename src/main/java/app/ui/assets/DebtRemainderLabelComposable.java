/*
 * Composable lambda body that draws the fixed label "Остаток долга, ₽" (remaining debt, in rubles)
 * as a single line. Callers reuse one shared INSTANCE.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class DebtRemainderLabelComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits are 2, no input changed and there is no force. If the composer is
        // skipping too, the group is passed over.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1279466859, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetEditDialogKt.lambda-11.<anonymous> (AssetEditDialog.kt:313)");
            }
            // With softWrap off, one maximum line and ellipsis overflow, a narrow field shows the
            // label cut with an ellipsis rather than on two lines.
            TextKt.Text__4IGK_g("Остаток долга, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public static final DebtRemainderLabelComposable INSTANCE = new DebtRemainderLabelComposable();
}
