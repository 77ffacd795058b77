/*
 * Draws the outlined menu-book icon as a Material 3 Icon using a stateless shared INSTANCE. invoke
 * either skips the group or emits the icon, with trace events around it only while tracing is in
 * progress.
 */
package menu;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.MenuBookKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class TemplateIconComposable implements TwoArgFunction {
    public static final TemplateIconComposable INSTANCE = new TemplateIconComposable();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Only the combination of low mask bits equal to 2 and a skipping composer avoids
        // redrawing.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2007415900, ((Number) changedObj).intValue(), -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-12.<anonymous> (MenuScreen.kt:670)");
            }
            // "Шаблонные блюда" is the content description announced by screen readers.
            IconKt.Icon_ww6aTOc(MenuBookKt.getMenuBook(Icons.Outlined.INSTANCE), "Шаблонные блюда", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
