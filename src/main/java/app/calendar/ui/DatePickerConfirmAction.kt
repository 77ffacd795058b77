/*
 * Click handler for a date picker's confirm button. It joins the picked day with the time of day
 * from currentTime, passes the result to onDateSelected and then closes the dialog.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.calendar.ui

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class DatePickerConfirmAction(
    private val datePickerState: DatePickerState,
    private val defaultMillis: Long,
    private val zone: ZoneId,
    private val onDateSelected: (LocalDateTime) -> Unit,
    private val currentTime: LocalDateTime,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() =
        run {
            // If nothing is picked yet, defaultMillis stands in, so a result is always produced.
            val millis = datePickerState.selectedDateMillis ?: defaultMillis
            val selectedDate = Instant.ofEpochMilli(millis).atZone(zone).toLocalDate()
            // Only the day comes from the picker: picking day D while currentTime is 14:30 gives D
            // at 14:30.
            val selected = currentTime.toLocalTime().atDate(selectedDate)
            onDateSelected.invoke(selected)
            showDialog.value = false
        }
}
