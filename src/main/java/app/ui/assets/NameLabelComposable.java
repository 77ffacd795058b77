package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

/** Label of the name field. */
public final class NameLabelComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls run only while tracing is on and do not change what is drawn.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(560651498, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetEditDialogKt.lambda-1.<anonymous> (AssetEditDialog.kt:107)");
            }
            // The 6 in the changed flags marks the literal as static, so Compose never compares
            // it; the label «Название» (Name) stays on one ellipsized line.
            TextKt.Text__4IGK_g("Название", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public static final NameLabelComposable INSTANCE = new NameLabelComposable();
}
