/*
 * Composes a confirm TextButton for a date picker and remembers its click action across
 * recompositions. The action is a DatePickerConfirmAction built from the picker state, selected
 * millis, zone, callback, current date-time and picker-visibility state. It is rebuilt only when
 * one of the compared keys changes. The button label comes from
 * ComposableSingletons.confirmButtonContent.
 */
package app.calendar.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.time.LocalDateTime;
import java.time.ZoneId;

public final class DateTimeConfirmButtonLambda implements U0.e_2 {

    public final DatePickerState pickerState;
    public final long selectedMillis;
    public final ZoneId zone;
    public final U0.c_2 onDateChanged;
    public final LocalDateTime current;
    public final MutableState showPicker;

    public DateTimeConfirmButtonLambda(DatePickerState pickerState, long selectedMillis, ZoneId zone, U0.c_2 onDateChanged, LocalDateTime current, MutableState showPicker) {
        this.pickerState = pickerState;
        this.selectedMillis = selectedMillis;
        this.zone = zone;
        this.onDateChanged = onDateChanged;
        this.current = current;
        this.showPicker = showPicker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1183960640, intValue, -1, "example.homeapp.ui.screens.calendar.DateTimeField.<anonymous> (EventEditDialog.kt:704)");
            }
            DatePickerState datePickerState = this.pickerState;
            long j = this.selectedMillis;
            ZoneId zoneId = this.zone;
            U0.c_2 onDateChanged = this.onDateChanged;
            LocalDateTime current = this.current;
            MutableState mutableState = this.showPicker;
            // The replace group brackets the remembered slot, which keeps its position in the slot
            // table stable between compositions.
            composer.startReplaceGroup(1031094922);
            // Uses | rather than || so that every changed call runs and records its key on each
            // pass; short-circuiting would skip later comparisons and leave stale keys. showPicker
            // is not compared, so passing a different MutableState alone does not rebuild the
            // action.
            boolean changed = composer.changed(datePickerState) | composer.changed(j) | composer.changedInstance(zoneId) | composer.changed(onDateChanged) | composer.changedInstance(current);
            Object rememberedValue = composer.rememberedValue();
            // The Empty sentinel means this is the first composition and nothing has been stored
            // yet.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {

                rememberedValue = new DatePickerConfirmAction(
                        datePickerState, j, zoneId, onDateChanged, current, mutableState);

                composer.updateRememberedValue(rememberedValue);
            }
            U0.a_2 onConfirm = (U0.a_2) rememberedValue;
            composer.endReplaceGroup();
            ButtonKt.TextButton(onConfirm, null, false, null, null, null, null, null, null, ComposableSingletons.confirmButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
