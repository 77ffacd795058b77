/*
 * Composable icon content for removing a task: the filled Remove icon at 18 dp, tinted with the
 * theme's onSurfaceVariant color and described as 'Убрать задачу' for accessibility. It holds no
 * state, so the shared INSTANCE is reused.
 */
package app.calendar.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RemoveIconLambda implements Function2 {
    public static final RemoveIconLambda INSTANCE = new RemoveIconLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // Skipped when the low two bits of $changed equal 2 and skipping is allowed.
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1439587689, $changed, -1, "example.familyapp.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-27.<anonymous> (EventEditDialog.kt:1285)");
            }
            ImageVector remove = RemoveKt.getRemove(Icons.INSTANCE.getDefault());
            // The tint is read from MaterialTheme during composition, so a theme change recolors
            // the icon on the next recomposition.
            long tint = MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
            // The size modifier fixes the icon at 18 dp square.
            IconKt.Icon_ww6aTOc(remove, "Убрать задачу", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), tint, $composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
