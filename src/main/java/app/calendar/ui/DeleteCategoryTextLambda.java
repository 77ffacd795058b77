/*
 * Composable text content that shows the fixed question 'Удалить категорию?' (delete category?).
 * It captures nothing, so the one shared INSTANCE serves every use.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DeleteCategoryTextLambda implements Function2 {
    public static final DeleteCategoryTextLambda INSTANCE = new DeleteCategoryTextLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // Re-running is skipped when the low two bits of $changed equal 2 and the composer allows
        // skipping.
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1726694873, $changed, -1, "example.familyapp.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-22.<anonymous> (EventEditDialog.kt:966)");
            }
            // maxLines is 2 here, where the sibling labels use 1; softWrap false and ellipsis
            // overflow still apply.
            TextKt.Text__4IGK_g("Удалить категорию?", /* modifier = */ null, /* color = */ 0L, /* fontSize = */ 0L, /* fontStyle = */ null, /* fontWeight = */ null, /* fontFamily = */ null, /* letterSpacing = */ 0L, /* textDecoration = */ null, /* textAlign = */ null, /* lineHeight = */ 0L, /* overflow = */ TextOverflow.Companion.getEllipsis_gIe3tQ8(), /* softWrap = */ false, /* maxLines = */ 2, /* minLines = */ 0, /* onTextLayout = */ null, /* style = */ null, /* $composer = */ $composer, /* $changed = */ 6, /* $changed1 = */ 3120, /* mask0 = */ 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // skipToGroupEnd keeps the earlier output of a skipped group in place.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
