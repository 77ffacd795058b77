/*
 * Click action that turns the date picker's current selection into a LocalDate, reports it through
 * onDateSelected and then closes the picker by writing false to showPicker.
 */
package app.ui.budget;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class DatePickedCallback implements Function0 {
	public final DatePickerState pickerState;
	public final long defaultMillis;
	public final Long minMillis;
	public final Function1 onDateSelected;
	public final MutableState showPicker;

	public DatePickedCallback(DatePickerState pickerState, long defaultMillis, Long minMillis, Function1 onDateSelected, MutableState showPicker) {
		this.pickerState = pickerState;
		this.defaultMillis = defaultMillis;
		this.minMillis = minMillis;
		this.onDateSelected = onDateSelected;
		this.showPicker = showPicker;
	}

	@Override
	public final Object invoke() {
		Long selectedDateMillis = this.pickerState.getSelectedDateMillis();
		// With no selection, the captured defaultMillis is used instead.
		long value = selectedDateMillis != null ? selectedDateMillis.longValue() : this.defaultMillis;
		Long minMillis = this.minMillis;
		// A selection earlier than minMillis is raised to minMillis; for example, value 1000 with
		// min 5000 gives 5000. A null minMillis sets no lower bound. The millis are read in UTC,
		// so the date matches the UTC-based day the picker reports.
		LocalDate atZone = Instant.ofEpochMilli((minMillis == null || value >= minMillis.longValue()) ? value : minMillis.longValue()).atZone(ZoneId.of("UTC")).toLocalDate();
		this.onDateSelected.invoke(atZone);
		MutableState mutableState = this.showPicker;
		DateTimeFormatter dateTimeFormatter = TransactionEditDialogKt.dateFormatter;
		// The picker is hidden only after the callback has received the date.
		mutableState.setValue(Boolean.FALSE);
		return Unit.INSTANCE;
	}
}
