/*
 * Renders the filled close icon with a Russian content description meaning "clear end", as a
 * stateless composable body. The single INSTANCE is reused, so every caller passes the same lambda
 * object.
 */
package app.calendar.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class ClearEndIconLambda implements TwoArgFunction {
    public static final ClearEndIconLambda INSTANCE = new ClearEndIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body reads no inputs that could differ between runs, so it is skipped whenever the
        // low two change bits equal 2 and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(801500444, changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-10.<anonymous> (EventEditDialog.kt:692)");
            }
            ImageVector close = CloseKt.getClose(Icons.INSTANCE.getDefault());
            // The description string is what accessibility services announce for this icon, so
            // editing it changes the spoken label; the icon itself handles no clicks.
            IconKt.Icon_ww6aTOc(close, "Очистить конец", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
