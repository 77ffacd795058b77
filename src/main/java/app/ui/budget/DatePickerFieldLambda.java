/*
 * Composable content for the confirm button of a date picker dialog. It remembers a
 * DatePickerConfirmAction built from the picker state, the minimum date, the selection callback
 * and the showPicker state. It then shows that action as a TextButton whose label comes from
 * TransactionEditComposables.datePickerConfirmContent. The action is rebuilt only when a key
 * changes, so recompositions reuse the same click handler.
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

public final class DatePickerFieldLambda implements Function2 {
    public final DatePickerState pickerState;
    /**
     * Primitive lower bound in epoch milliseconds; unlike the optional picker, this one always has
     * a minimum.
     */
    public final long minMillis;
    public final Function1 onDateSelected;
    public final MutableState showPicker;

    public DatePickerFieldLambda(DatePickerState pickerState, long minMillis, Function1 onDateSelected, MutableState showPicker) {
        this.pickerState = pickerState;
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
                ComposerKt.traceEventStart(-887596146, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.DatePickerField.<anonymous> (TransactionEditDialog.kt:520)");
            }
            // The replace group brackets the remembered value so its slot stays stable across
            // recompositions.
            composer.startReplaceGroup(-1194991527);
            MutableState mutableState = this.showPicker;
            DatePickerState datePickerState = this.pickerState;
            long minMillis2 = this.minMillis;
            Function1 onDateSelected2 = this.onDateSelected;
            // Bitwise | is used rather than || so that every changed() call runs, which keeps the
            // composer's slot reads in the same order on each pass. showPicker is not among the
            // keys.
            boolean changed = composer.changed(datePickerState) | composer.changed(minMillis2) | composer.changed(onDateSelected2);
            Object dateSelected = composer.rememberedValue();
            // A new action is built on first composition, when the slot still holds
            // Composer.Empty, or when any key changed; otherwise the stored instance is reused.
            if (changed || dateSelected == Composer.Companion.getEmpty()) {
                dateSelected = new DatePickerConfirmAction(datePickerState, minMillis2, onDateSelected2, mutableState);
                composer.updateRememberedValue(dateSelected);
            }
            composer.endReplaceGroup();
            // The remembered action becomes the button's onClick.
            ButtonKt.TextButton((Function0) dateSelected, null, false, null, null, null, null, null, null,
                    TransactionEditComposables.datePickerConfirmContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
