/*
 * Emits the fixed label "Применить шаблон" as a Material 3 Text. A single shared INSTANCE serves
 * wherever a two-argument composable slot is expected. invoke either skips or draws the text
 * between optional trace events.
 */
package menu;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class ApplyTemplateTextComposable implements TwoArgFunction {
    public static final ApplyTemplateTextComposable INSTANCE = new ApplyTemplateTextComposable();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // With the low two mask bits equal to 2 and the composer skipping, nothing is emitted and
        // the earlier output stays.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1078281578, ((Number) changedObj).intValue(), -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-21.<anonymous> (MenuScreen.kt:1162)");
            }
            // Ellipsis overflow trims a label too wide for its slot.
            TextKt.Text__4IGK_g("Применить шаблон", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
