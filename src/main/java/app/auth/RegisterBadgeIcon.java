/*
 * Composable body that draws the outlined badge icon with no content description.
 * RegisterComposables2 wraps its single INSTANCE as registerLambda6 under key 23034359, the same
 * key this body passes to tracing. The first argument must be the current Composer and the second
 * the integer change flags; other types fail the casts.
 */
package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BadgeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class RegisterBadgeIcon implements TwoArgFunction {
    public static final RegisterBadgeIcon INSTANCE = new RegisterBadgeIcon();

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, drawing is
        // skipped and skipToGroupEnd steps past this group.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are each guarded by isTraceInProgress, so nothing is traced
            // while tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        23034359,
                        i,
                        -1,
                        "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-6.<anonymous> (RegisterScreen.kt:199)");
            }
            IconKt.Icon_ww6aTOc(BadgeKt.getBadge(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
