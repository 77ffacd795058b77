/*
 * Draws the auto-mirrored right-arrow icon as a Material 3 Icon through one stateless shared
 * INSTANCE. invoke skips when allowed, otherwise draws it, emitting trace start and end events
 * only while tracing is on. Auto-mirroring flips the arrow in right-to-left layouts.
 */
package menu;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class NextWeekIconComposable implements TwoArgFunction {
    public static final NextWeekIconComposable INSTANCE = new NextWeekIconComposable();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skipping needs both the mask's low two bits at 2 and a skipping composer; either
        // condition failing redraws the icon.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1444935753, ((Number) changedObj).intValue(), -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-15.<anonymous> (MenuScreen.kt:793)");
            }
            // "Следующая неделя" serves as the accessibility content description.
            IconKt.Icon_ww6aTOc(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), "Следующая неделя", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
