/*
 * Draws the filled back-arrow icon as a stateless composable slot. It captures nothing, so callers
 * can share the single static instance.
 */
package app.ui.tasks;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class BackIconLambda implements TwoArgFunction {
    public static final BackIconLambda instance = new BackIconLambda();

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        // When the composer is skipping and the low two flag bits equal 2, the previous icon stays
        // in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1113590603, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TaskDetailScreenKt.lambda-1.<anonymous> (TaskDetailScreen.kt:134)");
            }
            // The AutoMirrored variant flips the arrow in right-to-left layouts. The fixed content
            // description lets accessibility services announce the icon.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "\u041d\u0430\u0437\u0430\u0434", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
