/*
 * Composable icon content for sharing an event: the outlined Share icon, described as 'Поделиться
 * событием', with no modifier and a tint of 0L passed. It holds no state, so one shared INSTANCE
 * is reused.
 */
package app.calendar.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShareIconLambda implements Function2 {
    public static final ShareIconLambda INSTANCE = new ShareIconLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // Skipped when the low two bits of $changed equal 2 and the composer permits it.
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-766241978, $changed, -1, "example.familyapp.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-3.<anonymous> (EventEditDialog.kt:501)");
            }
            // Draws from Icons.Outlined, while the other icons here use the filled default set.
            IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.Outlined.INSTANCE), "Поделиться событием", /* modifier = */ null, /* tint = */ 0L, $composer, /* $changed = */ 48, /* mask0 = */ 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
