/*
 * Draws the filled content-copy icon as a Material 3 Icon through a stateless shared INSTANCE
 * usable as a two-argument composable slot. invoke decides between skipping and drawing, tracing
 * the draw when tracing is active.
 */
package menu;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class CopyWeekIconComposable implements TwoArgFunction {
    public static final CopyWeekIconComposable INSTANCE = new CopyWeekIconComposable();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Low two mask bits equal to 2 plus a skipping composer lets the group be skipped, reusing
        // what was drawn before.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1881261600, ((Number) changedObj).intValue(), -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-1.<anonymous> (MenuScreen.kt:143)");
            }
            // The Russian content description is the text screen readers speak for this icon.
            IconKt.Icon_ww6aTOc(ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE), "Скопировать прошлую неделю", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
