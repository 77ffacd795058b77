package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FamilyLabelLambda implements Function2 {
    public static final FamilyLabelLambda INSTANCE = new FamilyLabelLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1026705931, $changed, -1, "example.familyapp.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-31.<anonymous> (EventEditDialog.kt:1377)");
            }
            TextKt.Text__4IGK_g("Семья", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, $composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
