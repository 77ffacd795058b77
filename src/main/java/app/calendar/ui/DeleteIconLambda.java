/*
 * Composable icon content for a delete action: the filled Delete icon, described as 'Удалить' and
 * tinted with the theme's error color. It holds no state, so the shared INSTANCE is reused.
 */
package app.calendar.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DeleteIconLambda implements Function2 {
    public static final DeleteIconLambda INSTANCE = new DeleteIconLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // Skipped when the low two bits of $changed equal 2 and the composer allows skipping.
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1082818749, $changed, -1, "example.familyapp.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-4.<anonymous> (EventEditDialog.kt:506)");
            }
            // The error tint is read from MaterialTheme on each run, so it follows the current
            // color scheme instead of a fixed color.
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "Удалить", /* modifier = */ null, /* tint = */ MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getError_0d7_KjU(), $composer, /* $changed = */ 48, /* mask0 = */ 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
