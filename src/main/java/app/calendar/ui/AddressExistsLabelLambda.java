/*
 * Draws a fixed Russian text label as a single ellipsised line during composition, using one
 * shared instance that holds no state.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class AddressExistsLabelLambda implements U0.e_2 {
    /**
     * A single shared instance serves every call site because nothing is captured.
     */
    public static final AddressExistsLabelLambda INSTANCE = new AddressExistsLabelLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping. In that skip case, skipToGroupEnd moves past the group's stored content so the
        // slot table stays aligned.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace markers are emitted only while a composition trace is recording; the start and
            // end calls must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-825134850, changed, -1,
                        "example.homeapp.ui.screens.calendar.ComposableSingletons$CalendarScreenKt.lambda-9.<anonymous> (CalendarScreen.kt:391)");
            }
            // With maxLines 1, soft wrap off and ellipsis overflow, long text is cut with an
            // ellipsis instead of wrapping.
            TextKt.Text__4IGK_g(
                    "Адрес уже создан",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    3120,
                    120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
