/*
 * Renders the fixed caption of the clear-checked-items action as a composable lambda shared
 * through one static instance. It captures nothing, so every call draws the same text.
 */
package app.listdetail;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearCheckedLabel implements Function2 {
    public static final ClearCheckedLabel instance = new ClearCheckedLabel();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // Skipped only when the low two flag bits read 2 and the composer reports it may skip. Any
        // other combination, such as flags 0 on first composition, draws the text.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1977637443, flags, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListDetailScreenKt.lambda-4.<anonymous> (ListDetailScreen.kt:216)");
            }
            // Kept to one line with soft wrap off, so a narrow button cuts the caption with an
            // ellipsis instead of growing taller.
            TextKt.Text__4IGK_g("Очистить отмеченные", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
