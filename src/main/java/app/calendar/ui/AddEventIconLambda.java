/*
 * Composable content lambda that draws the Material filled Add icon with a fixed content
 * description. It keeps no state, so the single INSTANCE can be shared.
 */
package app.calendar.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AddEventIconLambda implements U0.e_2 {
    public static final AddEventIconLambda INSTANCE = new AddEventIconLambda();
    public AddEventIconLambda() {}

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changed).intValue();
        // When bits 0–1 of the changed mask equal 2, no input changed. If the composer also allows
        // skipping, the whole group is skipped and the icon is not emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(580441597, intValue, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$CalendarScreenKt.lambda-1.<anonymous> (CalendarScreen.kt:160)");
            }
            // Default mask 12 has bits 2 and 3 set, so the null modifier and 0L tint are replaced
            // by Icon's defaults.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "\u041d\u043e\u0432\u043e\u0435 \u0441\u043e\u0431\u044b\u0442\u0438\u0435", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return H0.C_2.a;
    }
}
