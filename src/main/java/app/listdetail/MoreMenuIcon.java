/*
 * Draws the vertical three-dot overflow icon as a stateless composable lambda, shared through one
 * static instance.
 */
package app.listdetail;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoreMenuIcon implements Function2 {
    public static final MoreMenuIcon instance = new MoreMenuIcon();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // The body is skipped only when the two low flag bits equal 2 and the composer may skip.
        // For example, flags 2 while skipping calls skipToGroupEnd, and flags 1 draws the icon.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(773231165, flags, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListDetailScreenKt.lambda-3.<anonymous> (ListDetailScreen.kt:174)");
            }
            // Uses the default filled icon set with no modifier or tint. The string serves as the
            // accessibility description for the menu button.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "Меню", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
