/*
 * Draws a small filled delete icon labelled in Russian as "delete category", sized 16 dp and
 * tinted with the theme's onSurfaceVariant color. A single static INSTANCE serves as the stateless
 * composable body, so callers share one object.
 */
package app.calendar.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class DeleteIconLambda18 implements TwoArgFunction {
    public static final DeleteIconLambda18 INSTANCE = new DeleteIconLambda18();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // With no inputs, the body's output depends only on the theme, so skipping on an unchanged
        // change mask keeps the last drawn icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1268857012, changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-18.<anonymous> (EventEditDialog.kt:919)");
            }
            ImageVector delete = DeleteKt.getDelete(Icons.INSTANCE.getDefault());
            String description = "Удалить категорию";
            // A fixed 16 dp square overrides the icon's default size, so the glyph stays the same
            // at every call site.
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16));
            // The tint is read from MaterialTheme on every run, so it follows light and dark color
            // schemes without extra code.
            long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
            IconKt.Icon_ww6aTOc(delete, description, modifier, color, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
