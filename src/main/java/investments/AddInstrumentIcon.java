/*
 * Draws the filled Add icon from the default Material icon set with a fixed content description.
 * It is a composable body that takes a Composer and the changed-flags int. Its trace key 256752537
 * is the key ComposableSingletonsInvestmentsScreen.lambda1 registers it under, and
 * ScreenFabContent uses that lambda as its button content.
 */
package investments;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class AddInstrumentIcon implements TwoArgFunction {
    public static final AddInstrumentIcon instance = new AddInstrumentIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer comp = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Drawing is skipped only when the low two changed bits equal 2 and the composer allows
        // skipping; in every other case the icon is emitted again.
        if ((changed & 3) != 2 || !comp.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(256752537, changed, -1, "ru.drabetra.klubochek.ui.screens.investments.ComposableSingletons$InvestmentsScreenKt.lambda-1.<anonymous> (InvestmentsScreen.kt:117)");
            }
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Добавить инструмент", null, 0L, comp, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
