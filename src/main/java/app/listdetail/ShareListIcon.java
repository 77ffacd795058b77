/*
 * Draws the outlined share icon as a stateless composable lambda. It is exposed through one static
 * instance that all callers reuse.
 */
package app.listdetail;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareListIcon implements Function2 {
    public static final ShareListIcon instance = new ShareListIcon();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // Skipped only when the low two bits of the flags are 2 and the composer allows skipping.
        // For example, flags 3 fails the first test and draws.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1213626130, flags, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListDetailScreenKt.lambda-2.<anonymous> (ListDetailScreen.kt:169)");
            }
            // Uses the outlined icon set rather than the filled one used by the other icons, with
            // default modifier and tint. The string is its accessibility description.
            IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.Outlined.INSTANCE), "Поделиться списком", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
