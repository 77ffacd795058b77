/*
 * Draws one icon: a stateless Composable body, shared through the INSTANCE singleton, that renders
 * the filled Add vector from the default Material icon set with a fixed content description.
 */
package app.ui.tasks;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddIconLambda implements Function2 {
    public static final AddIconLambda INSTANCE = new AddIconLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // Skip check example: with changed = 2, 2 & 3 is 2, so if the composer is skipping, the
        // group is closed unchanged and nothing is drawn. With changed = 0 the test fails and the
        // icon is drawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1996702567, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TaskDetailScreenKt.lambda-4.<anonymous> (TaskDetailScreen.kt:346)");
        }
        IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Добавить", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
