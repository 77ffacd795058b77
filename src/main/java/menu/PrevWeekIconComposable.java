/*
 * Draws the auto-mirrored left-arrow icon as a Material 3 Icon via a stateless shared INSTANCE.
 * invoke either skips the group or draws the icon, wrapped in trace events while tracing runs. In
 * right-to-left layouts the arrow is flipped by the auto-mirrored set.
 */
package menu;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class PrevWeekIconComposable implements TwoArgFunction {
    public static final PrevWeekIconComposable INSTANCE = new PrevWeekIconComposable();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The group is skipped only when the low two mask bits equal 2 and the composer reports
        // skipping.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-22670912, ((Number) changedObj).intValue(), -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-14.<anonymous> (MenuScreen.kt:774)");
            }
            // "Предыдущая неделя" is the content description screen readers announce.
            IconKt.Icon_ww6aTOc(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), "Предыдущая неделя", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
