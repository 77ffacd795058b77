/*
 * Draws the default Material "more vert" icon, with the description "Действия", from a stateless
 * shared INSTANCE. It skips work when the changed bits and composer allow it. Otherwise it makes
 * the Icon call, bracketed by trace events only while tracing is active.
 */
package app.ui.budget;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Иконка «Действия». */
public final class BudgetMoreVertIcon implements Function2 {
    public static final BudgetMoreVertIcon INSTANCE = new BudgetMoreVertIcon();
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean nothing changed and no restart is forced, so with
        // getSkipping true the previous output is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1645644769, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-29.<anonymous> (BudgetScreen.kt:1636)");
            }
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "Действия", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
