/*
 * Draws a top-bar action that is either absent or an icon button wired to the edit view model.
 * Each run remembers a click action keyed to the view model instance and reads the event state to
 * decide whether the button is enabled. It then hands a remembered ShareOrProgressIcon lambda to
 * IconButton as its content. The same State object feeds both the enabled check and the icon, so
 * one loading value both disables the button and swaps its icon for a spinner.
 */
package app.calendar.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.core.UnitValue;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;

public final class CalendarIconButtonContent implements TwoArgFunction {
    public final boolean hidden;
    public final EventEditViewModel viewModel;
    public final State eventState;
    public final String iconDescription;

    public CalendarIconButtonContent(boolean hidden, EventEditViewModel viewModel, State eventState, String iconDescription) {
        this.hidden = hidden;
        this.viewModel = viewModel;
        this.eventState = eventState;
        this.iconDescription = iconDescription;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The skip needs the low two bits of changed to equal 2 and the composer to allow
        // skipping. With changed = 6, 6 & 3 = 2, so a skipping composer jumps to the group end;
        // with changed = 3 the forced bit is set and the body always runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1322354208, changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.CalendarScreen.<anonymous> (CalendarScreen.kt:145)");
            }
            // When hidden is true nothing is emitted here, so the button takes no space at all.
            if (!hidden) {
                // The replace group exists only on the visible path and brackets the remembered
                // click action, so that slot is dropped and rebuilt as a unit when hidden flips.
                composer.startReplaceGroup(782484785);
                EventEditViewModel viewModel = this.viewModel;
                boolean changedInstance = composer.changedInstance(viewModel);
                Object rememberedValue = composer.rememberedValue();
                // Recreate the click action only when the view model instance changes.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new CalendarViewModelAction(viewModel, 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                ZeroArgFunction onClick = (ZeroArgFunction) rememberedValue;
                composer.endReplaceGroup();
                State state = this.eventState;
                // Only a LoadingState value disables the button; every other value, null included,
                // leaves it enabled.
                boolean enabled = !(state.getValue() instanceof LoadingState);
                // The key 690703592 matches the trace key inside ShareOrProgressIcon. The
                // remembered lambda keeps one instance across recompositions while updating the
                // block it wraps, so the icon can recompose on its own when the state changes.
                ComposableLambda icon = ComposableLambdaKt.rememberComposableLambda(690703592, true, new ShareOrProgressIcon(iconDescription, state), composer, 54);
                IconButtonKt.IconButton(onClick, null, enabled, null, null, icon, composer, 196608, 26);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
