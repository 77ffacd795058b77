/*
 * Draws the outlined share icon as a stateless composable slot. It captures nothing, so callers
 * share one static instance.
 */
package app.ui.tasks;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class ShareIconLambda implements TwoArgFunction {
    public static final ShareIconLambda instance = new ShareIconLambda();

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        // When the low two flag bits equal 2 and the composer is skipping, the icon from the
        // previous pass stays in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-595812772, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TaskDetailScreenKt.lambda-2.<anonymous> (TaskDetailScreen.kt:144)");
            }
            // The fixed content description lets accessibility services announce the icon's
            // action.
            IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.Outlined.INSTANCE), "Поделиться задачей", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
