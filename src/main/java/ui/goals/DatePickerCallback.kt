/*
 * Turns a Material3 date picker's selection into a string and then closes the picker. Mode 0
 * reports a plain ISO local date, and any other mode reports an ISO instant at local noon of the
 * picked day. The shared visibility flag is cleared after either branch, so the picker hides even
 * when no date was selected and the callback is never called.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ui.goals

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.time.ZoneId

class DatePickerCallback(private val datePickerState: DatePickerState, private val onDateSelected: (String?) -> Unit, private val showDatePicker: MutableState<Boolean>, private val mode: Int) : () -> Unit {

    override operator fun invoke() {
        when (mode) {
            0 -> {
                val selectedDateMillis = datePickerState.selectedDateMillis
                when {
                    selectedDateMillis != null -> {
                        val date = Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneId.of("UTC")).toLocalDate()
                        onDateSelected.invoke(date.toString())
                    }
                }
                showDatePicker.value = false
            }
            else -> {
                val selectedDateMillis = datePickerState.selectedDateMillis
                when {
                    selectedDateMillis != null -> {
                        val date = Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneId.of("UTC")).toLocalDate()
                        // At UTC+3, noon local becomes 09:00Z on the same day; noon keeps the UTC
                        // date unchanged for any offset within ±12 hours.
                        val dateTime = date.atTime(12, 0)
                        val instant = dateTime.atZone(ZoneId.systemDefault()).toInstant()
                        onDateSelected.invoke(instant.toString())
                    }
                }
                showDatePicker.value = false
            }
        }
    }
}
