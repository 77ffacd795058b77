/*
 * Reports the chosen day and closes the date dialog. The picker's selection, or fallbackMillis
 * when nothing is selected, is converted to a LocalDate and passed to onDateSelected before
 * showDialog is cleared.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.ui.budget

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Подтверждение выбора даты: передаёт выбранную (или запасную) дату и закрывает диалог.
 */
internal class DatePickerConfirmAction(
    private val pickerState: DatePickerState,
    private val fallbackMillis: Long,
    private val onDateSelected: (LocalDate) -> Unit,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val millis = pickerState.selectedDateMillis ?: fallbackMillis
        // Millis are read in UTC, the zone the Material date picker uses for its selections, so
        // the calendar day does not shift with the device zone. For example, 0 becomes 1970-01-01
        // everywhere.
        val picked = Instant.ofEpochMilli(millis).atZone(ZoneId.of("UTC")).toLocalDate()
        onDateSelected.invoke(picked)
        showDialog.value = false
    }
}
