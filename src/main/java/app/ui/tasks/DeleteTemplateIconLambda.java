/*
 * Draws the outlined Delete icon at a fixed 18 dp size, tinted with the outline color of the
 * current Material color scheme. One shared INSTANCE serves every call site.
 */
package app.ui.tasks;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteTemplateIconLambda implements Function2 {
    public static final DeleteTemplateIconLambda INSTANCE = new DeleteTemplateIconLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // Skipping is allowed only when the low two bits of the changed flags equal 2. In that
        // case skipToGroupEnd must run so the composer's group stays balanced.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(699996483, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TasksScreenKt.lambda-16.<anonymous> (TasksScreen.kt:1428)");
        }
        // The color scheme is read from the composition through the composer, so a theme change
        // recomposes this icon with the new outline color.
        IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.Outlined.INSTANCE), "Удалить шаблон", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOutline_0d7_KjU(), composer, 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
