/*
 * Composable content for a date picker's confirm action. It builds a DatePickerConfirm callback
 * from the picker state, zone, anchor date, selection callback, limit date and visibility state,
 * and remembers it across recompositions. It then hands that callback to a TextButton whose
 * content is ComposableSingletons.confirmButtonContent.
 */
package app.calendar.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import java.time.ZoneId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ui.settings.DatePickerConfirm;

public final class RecurrenceUntilFieldContent implements Function2 {
    public final DatePickerState pickerState;

    public final ZoneId zone;

    public final LocalDate anchorDate;

    public final Function1 onDateSelected;

    public final LocalDate maxDate;

    /**
     * Passed into the callback but not one of the remember keys below, so a new state object on
     * its own does not rebuild the callback.
     */
    public final MutableState showPicker;

    public RecurrenceUntilFieldContent(
            DatePickerState pickerState,
            ZoneId zone,
            LocalDate anchorDate,
            Function1 onDateSelected,
            LocalDate maxDate,
            MutableState showPicker
    ) {
        this.pickerState = pickerState;
        this.zone = zone;
        this.anchorDate = anchorDate;
        this.onDateSelected = onDateSelected;
        this.maxDate = maxDate;
        this.showPicker = showPicker;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1297104434, $changed, -1, "example.familyapp.ui.screens.calendar.RecurrenceUntilField.<anonymous> (EventEditDialog.kt:1647)");
            }
            // The replace group brackets the remembered slot, so the slot is stored and read at a
            // fixed position inside this group.
            $composer.startReplaceGroup(433663386);
            // The non-short-circuit | makes every changed call run, so each key's stored value is
            // refreshed on every pass; changed compares by equality and changedInstance by
            // identity.
            boolean invalid = $composer.changed(pickerState) | $composer.changedInstance(zone) | $composer.changedInstance(anchorDate) | $composer.changed(onDateSelected) | $composer.changedInstance(maxDate);
            Object confirm = $composer.rememberedValue();
                    // A new callback is built on first composition, when the slot is empty, or
                    // when any key differs; otherwise the remembered one is reused, so the button
                    // keeps getting the same lambda.
                    if (invalid || confirm == Composer.Companion.getEmpty()) {
                        confirm = new DatePickerConfirm(pickerState, zone, anchorDate, onDateSelected, maxDate, showPicker);
                        $composer.updateRememberedValue(confirm);
                    }
                    $composer.endReplaceGroup();
            ButtonKt.TextButton((Function0) confirm, /* modifier = */ null, /* enabled = */ false, /* shape = */ null, /* colors = */ null, /* elevation = */ null, /* border = */ null, /* contentPadding = */ null, /* interactionSource = */ null, ComposableSingletons.confirmButtonContent, $composer, /* $changed = */ 805306368, /* mask0 = */ 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
