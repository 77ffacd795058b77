/*
 * Stateless composable lambda that draws the Material filled "more vertical" icon, a column of
 * three dots, with the content description "Actions" so that accessibility services have a label
 * for it.
 */
package app.ui.budget;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class MoreVertIcon implements TwoArgFunction {
    /**
     * No captured state, so one shared object serves every composition.
     */
    public static final MoreVertIcon INSTANCE = new MoreVertIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1135461727, changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-17.<anonymous> (BudgetScreen.kt:1342)");
        }
        // The description is passed as plain text, while modifier and tint are left as null and
        // 0L.
        IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "Действия", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
