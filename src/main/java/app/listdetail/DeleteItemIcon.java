/*
 * Draws the delete icon for an item row as a shared, stateless composable lambda. Unlike the plain
 * icons, it reads the current theme on each run, so its tint follows whatever color scheme is
 * active when it composes.
 */
package app.listdetail;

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
import kotlin.jvm.functions.Function2;

public final class DeleteItemIcon implements Function2 {
    public static final DeleteItemIcon instance = new DeleteItemIcon();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // The body is skipped only when the two low flag bits equal 2 and the composer may skip;
        // otherwise the theme is read again and the icon is redrawn.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2004749233, flags, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListDetailScreenKt.lambda-10.<anonymous> (ListDetailScreen.kt:535)");
            }
            ImageVector delete = DeleteKt.getDelete(Icons.INSTANCE.getDefault());
            // Read inside composition, so a theme change recomposes this icon with the new outline
            // color instead of keeping an old value.
            long outline_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOutline_0d7_KjU();
            // Fixed at 20 dp and tinted with the theme outline color rather than the default
            // content color. The description string names the action for accessibility.
            IconKt.Icon_ww6aTOc(delete, "Удалить пункт", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), outline_0d7_KjU, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
