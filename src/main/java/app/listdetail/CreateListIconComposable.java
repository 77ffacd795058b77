/*
 * Draws the filled Add icon labelled "Создать список" as the body of CreateListIconLambda in
 * ListsComposableSingletons. It uses the same vector as AddIconComposable and differs only in its
 * description and trace key.
 */
package app.listdetail;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions.TwoArgFunction;

public final class CreateListIconComposable implements kotlin.jvm.functions.Function2 {
    public static final CreateListIconComposable INSTANCE = new CreateListIconComposable();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int intValue = ((Number) changed).intValue();
        // Skips the group when the low bits of changed read 2 and the composer permits skipping,
        // so an unchanged composition emits nothing.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1065045058, intValue, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListsScreenKt.lambda-5.<anonymous> (ListsScreen.kt:169)");
            }
            // Accessibility services read the description for this icon, so changing it changes
            // what screen-reader users hear.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Создать список", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
