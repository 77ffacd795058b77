/*
 * Emits the default Material "edit" icon as composable content, skipping work when Compose reports
 * nothing changed.
 */
package app.ui.budget;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.functions.TwoArgFunction;
import kotlin.Unit;

// Default "edit" icon without content description
public final class EditIcon implements TwoArgFunction {
    /**
     * Has no fields, so a single shared instance is used everywhere.
     */
    public static final EditIcon INSTANCE = new EditIcon();

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) flagsObj).intValue();
        // The low two flag bits equal to 2, together with a composer that can skip, leaves the
        // earlier icon in place.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-926859690, flags, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-8.<anonymous> (BudgetScreen.kt:813)");
            }

            // Passes null as the content description, so the icon carries no text of its own; the
            // surrounding control must describe the action.
            IconKt.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
