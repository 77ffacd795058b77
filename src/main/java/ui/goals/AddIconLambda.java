/*
 * Draws the default Add icon with the content description «Создать цель» as a composable content
 * block. Its single shared INSTANCE is wrapped by GoalsScreenLambdas.lambda1, which
 * GoalsScreenSlot passes as the content of the goals screen's floating action button.
 */
package ui.goals;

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
        int flags = ((Number) changedObj).intValue();
        // Skips only when the low two bits of flags equal 2 and the composer allows skipping. For
        // example, flags 6 gives 6 & 3 = 2 and may skip, while flags 7 gives 3 and always draws.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1137212185, flags, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalsScreenKt.lambda-1.<anonymous> (GoalsScreen.kt:135)");
            }
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Создать цель", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
