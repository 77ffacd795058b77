/*
 * Draws the outlined share icon as a Material 3 Icon through a stateless shared INSTANCE, fit for
 * any two-argument composable slot. invoke either skips or draws, bracketing the draw with trace
 * events when tracing is active.
 */
package menu;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class ShareIconComposable implements TwoArgFunction {
    public static final ShareIconComposable INSTANCE = new ShareIconComposable();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // A low two mask bits value of 2 together with a skipping composer lets the previous
        // output stand.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-364681283, ((Number) changedObj).intValue(), -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-11.<anonymous> (MenuScreen.kt:667)");
            }
            // The Russian content description is what accessibility services read for the icon.
            IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.Outlined.INSTANCE), "Поделиться меню недели", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
