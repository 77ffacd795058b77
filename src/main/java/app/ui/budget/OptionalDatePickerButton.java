/*
 * Composable content for the confirm button of a date picker whose minimum date may be absent. It
 * remembers a DatePickedCallback keyed on the picker state, the fallback millis, the optional
 * minimum and the selection callback. It renders that callback as a TextButton labelled by
 * TransactionEditComposables.optionalDatePickerConfirmContent. Clicking runs the callback, which
 * reports the clamped date and closes the picker.
 */
package app.ui.budget;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionalDatePickerButton implements Function2 {
    public final DatePickerState pickerState;
    /**
     * Handed to DatePickedCallback as the value used when the picker has no selection.
     */
    public final long initialMillis;
    /**
     * Nullable; null means DatePickedCallback applies no lower bound.
     */
    public final Long minMillis;
    public final Function1 onDateSelected;
    public final MutableState showPicker;

    public OptionalDatePickerButton(DatePickerState pickerState, long initialMillis, Long minMillis, Function1 onDateSelected, MutableState showPicker) {
        this.pickerState = pickerState;
        this.initialMillis = initialMillis;
        this.minMillis = minMillis;
        this.onDateSelected = onDateSelected;
        this.showPicker = showPicker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the mask are 2 and the composer can skip, the button from the
        // previous composition is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2123606031, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.OptionalDatePickerField.<anonymous> (TransactionEditDialog.kt:607)");
            }
            // The replace group brackets the remembered callback so its slot stays stable across
            // recompositions.
            composer.startReplaceGroup(868750128);
            MutableState mutableState = this.showPicker;
            long j = this.initialMillis;
            Long minMillis2 = this.minMillis;
            DatePickerState datePickerState = this.pickerState;
            Function1 onDateSelected2 = this.onDateSelected;
            // All four keys are checked with bitwise | so that each changed() call runs every
            // time. showPicker is not a key, so a remembered callback keeps the MutableState it
            // was built with until a key changes.
            boolean changed = composer.changed(datePickerState) | composer.changed(j) | composer.changed(minMillis2) | composer.changed(onDateSelected2);
            Object dateSelected = composer.rememberedValue();
            // The callback is built on first composition, while the slot still holds
            // Composer.Empty, or after any key change; otherwise the stored one is reused.
            if (changed || dateSelected == Composer.Companion.getEmpty()) {
                dateSelected = new DatePickedCallback(datePickerState, j, minMillis2, onDateSelected2, mutableState);
                composer.updateRememberedValue(dateSelected);
            }
            composer.endReplaceGroup();
            ButtonKt.TextButton((Function0) dateSelected, null, false, null, null, null, null, null, null,
                    TransactionEditComposables.optionalDatePickerConfirmContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
