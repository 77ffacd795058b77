/*
 * Implements click handlers for several dialogs, with the index field choosing the behaviour.
 * Indices 0 and 1 reset five dialog states through ProfileTabKt.resetDialogState and then run the
 * stored zero-argument function. Index 2, set only by the date-picker constructor, reads the
 * picked date, clamps it into the min–max range, reports it through onDateChanged and closes the
 * picker. The fields are typed Object because each constructor stores different kinds of values in
 * them.
 */
package ui.settings;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.MutableState;

import app.calendar.ui.EventEditDialogKt;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

public final class DatePickerConfirm implements U0.a_2 {
    public final int index;
    public final Object pickerState;
    public final Object maxDate;
    public final Object minDate;
    public final Object onDateChanged;
    public final MutableState showPicker;
    public final Object zone;

    /**
     * Used for indices 0 and 1: here pickerState holds the function to run afterwards and zone,
     * minDate, onDateChanged and maxDate hold mutable dialog states, so the field names fit only
     * the date-picker mode.
     */
    public DatePickerConfirm(U0.a_2 zeroArgFunction, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, int i) {
        this.index = i;
        this.pickerState = zeroArgFunction;
        this.showPicker = mutableState;
        this.zone = mutableState2;
        this.minDate = mutableState3;
        this.onDateChanged = mutableState4;
        this.maxDate = mutableState5;
    }

    /**
     * Always sets index 2, so invoke takes the default branch; min and max give the inclusive
     * range the picked day is clamped into.
     */
    public DatePickerConfirm(DatePickerState datePickerState, ZoneId zoneId, LocalDate min, U0.c_2 oneArgFunction, LocalDate max, MutableState mutableState) {
        this.index = 2;
        this.pickerState = datePickerState;
        this.zone = zoneId;
        this.minDate = min;
        this.onDateChanged = oneArgFunction;
        this.maxDate = max;
        this.showPicker = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The states are reset before the stored function runs, so that function already
                // sees the cleared dialog state.
                ProfileTabKt.resetDialogState(this.showPicker, (MutableState) this.zone, (MutableState) this.minDate, (MutableState) this.onDateChanged, (MutableState) this.maxDate);
                ((U0.a_2) this.pickerState).invoke();
                return H0.C_2.a;
            case 1:
                ProfileTabKt.resetDialogState(this.showPicker, (MutableState) this.zone, (MutableState) this.minDate, (MutableState) this.onDateChanged, (MutableState) this.maxDate);
                ((U0.a_2) this.pickerState).invoke();
                return H0.C_2.a;
            default:
                Long selectedDateMillis = ((DatePickerState) this.pickerState).getSelectedDateMillis();
                // With no date selected nothing is reported, but the picker is still closed below.
                if (selectedDateMillis != null) {
                    // Clamp the picked date to the allowed range
                    LocalDate localDate = Instant.ofEpochMilli(selectedDateMillis.longValue()).atZone((ZoneId) this.zone).toLocalDate();
                    LocalDate localDate2 = (LocalDate) this.minDate;
                    // A day before min reports min itself, a day after max reports max, and a day
                    // inside the range, bounds included, is reported unchanged.
                    if (localDate.isBefore(localDate2)) {
                        ((U0.c_2) this.onDateChanged).invoke(localDate2);
                    } else {
                        LocalDate localDate3 = (LocalDate) this.maxDate;
                        if (localDate.isAfter(localDate3)) {
                            ((U0.c_2) this.onDateChanged).invoke(localDate3);
                        } else {
                            ((U0.c_2) this.onDateChanged).invoke(localDate);
                        }
                    }
                }
                // Reading the static list makes sure its class is initialized
                List items = EventEditDialogKt.items;
                // Closing comes last and runs on every path, so the picker hides whether or not a
                // date was chosen.
                this.showPicker.setValue(Boolean.FALSE);
                return H0.C_2.a;
        }
    }
}
