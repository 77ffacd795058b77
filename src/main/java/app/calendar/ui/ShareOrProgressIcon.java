/*
 * Draws the content of an icon button: a 20 dp circular spinner with a 2 dp stroke while the state
 * holds a LoadingState, and the outlined share icon otherwise. CalendarIconButtonContent builds it
 * with the same State it uses for the enabled flag, so the button is disabled exactly while the
 * spinner shows.
 */
package app.calendar.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import java.time.format.DateTimeFormatter;

import app.core.UnitValue;
import app.functions.TwoArgFunction;

public final class ShareOrProgressIcon implements TwoArgFunction {
    public final String iconDescription;
    /**
     * The state is read during composition, so a change to its value recomposes this lambda and
     * switches between spinner and icon.
     */
    public final State loadingState;

    public ShareOrProgressIcon(String iconDescription, State loadingState) {
        this.iconDescription = iconDescription;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(690703592, changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.CalendarScreen.<anonymous>.<anonymous> (CalendarScreen.kt:150)");
            }
            // Touches the shared formatter; the value itself is unused.
            DateTimeFormatter formatter = CalendarFormatters.FORMATTER;
            Object value = loadingState.getValue();
            // Null or any value that is not a LoadingState falls through to the share icon.
            if (value instanceof LoadingState) {
                // The two branches use different replace-group keys, so switching between spinner
                // and icon replaces the emitted content instead of reusing the other branch's
                // slots.
                composer.startReplaceGroup(182375882);
                Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20));
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(modifier, 0L, Dp.constructor_impl(2), 0L, 0, composer, 390, 26);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(182506485);
                ImageVector share = ShareKt.getShare(Icons.Outlined.INSTANCE);
                // iconDescription becomes the accessibility label only in this branch; the spinner
                // branch passes no description.
                IconKt.Icon_ww6aTOc(share, iconDescription, null, 0L, composer, 0, 12);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
