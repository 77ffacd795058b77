/*
 * Renders a label whose text is looked up from an Android string resource at composition time,
 * shown in one line that never wraps and is cut with an ellipsis. Instance is the one shared
 * object passed as composable content.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class ResourceLabel implements kotlin.jvm.functions.Function2 {
    public static final ResourceLabel Instance = new ResourceLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips to the group end only when the low two mask bits are 2 and the composer is
        // skipping; otherwise the resource is looked up again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(676700598, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$AuthScreenKt.lambda-3.<anonymous> (AuthScreen.kt:203)");
            }
            // string resource id of the field label
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(2131623943, composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
