/*
 * Draws the default close icon as a Material 3 Icon. The shared INSTANCE carries no state, so one
 * object serves every slot that uses it. invoke skips or draws, with optional tracing around the
 * draw.
 */
package menu;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class CloseIconComposable implements TwoArgFunction {
    public static final CloseIconComposable INSTANCE = new CloseIconComposable();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skips work only when the mask's low two bits equal 2 and the composer is in skipping
        // mode; otherwise the icon is emitted again.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2141717908, ((Number) changedObj).intValue(), -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-10.<anonymous> (MenuScreen.kt:645)");
            }
            // "Закрыть" is the content description that accessibility services announce.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Закрыть", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
