/*
 * Draws the outlined person icon from the Material icon set, through the single shared Instance
 * object.
 */
package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.PersonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PersonIcon implements kotlin.jvm.functions.Function2 {
    public static final PersonIcon Instance = new PersonIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Reaches skipToGroupEnd only when the low two mask bits are 2 and the composer is
        // skipping; every other case draws the icon again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(242296335, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$AuthScreenKt.lambda-2.<anonymous> (AuthScreen.kt:185)");
            }
            // The icon gets no content description, so it is treated as decorative.
            IconKt.Icon_ww6aTOc(PersonKt.getPerson(Icons.Outlined.INSTANCE), null, null, 0, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
