/*
 * Emits the fixed label "Шаблонные блюда" as a Material 3 Text via a stateless shared INSTANCE
 * used as a two-argument composable slot. invoke either skips or draws the text, wrapping the draw
 * in trace events when tracing is on.
 */
package menu;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class TemplateTextComposable implements TwoArgFunction {
    public static final TemplateTextComposable INSTANCE = new TemplateTextComposable();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // With the low two mask bits at 2 and the composer skipping, the text is not emitted
        // again.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1505352765, ((Number) changedObj).intValue(), -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-18.<anonymous> (MenuScreen.kt:1041)");
            }
            // Ellipsis overflow cuts a label wider than its slot with a trailing ellipsis.
            TextKt.Text__4IGK_g("Шаблонные блюда", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
