/*
 * Draws an auto-mirrored back-arrow icon as a stateless composable lambda. It is exposed through
 * one static instance, so every caller reuses the same object and no captured values ever differ
 * between uses.
 */
package app.listdetail;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    public static final BackIconContent instance = new BackIconContent();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // The body runs unless the two low flag bits equal 2 and the composer allows skipping. For
        // example, flags 2 while skipping jumps to skipToGroupEnd and keeps the earlier output,
        // while flags 3 gives 3 & 3 = 3 and the icon is drawn.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(874746379, flags, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListDetailScreenKt.lambda-1.<anonymous> (ListDetailScreen.kt:160)");
            }
            // Auto-mirrored, so the arrow flips in right-to-left layouts. The string is the
            // accessibility description, and no modifier or tint is passed, so defaults apply.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Назад", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
