/*
 * Composable icon content for adding a task: the filled Add icon, with the content description
 * 'Добавить задачу' and no modifier and a tint of 0L passed. It holds no state, so one shared
 * INSTANCE is used.
 */
package app.calendar.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AddTaskIconLambda implements Function2 {
    public static final AddTaskIconLambda INSTANCE = new AddTaskIconLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // Skipped when the low two bits of $changed equal 2 and the composer allows it.
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2064573708, $changed, -1, "example.familyapp.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-29.<anonymous> (EventEditDialog.kt:1322)");
            }
            // The description string is what accessibility services announce, since the icon has
            // no visible text.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Добавить задачу", /* modifier = */ null, /* tint = */ 0L, $composer, /* $changed = */ 48, /* mask0 = */ 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
