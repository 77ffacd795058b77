/*
 * Draws the inside of a single-line date row: an 18 dp icon, an 8 dp gap, a label text and, only
 * while a date exists, a clear button.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.functions.OneArgFunction
import app.functions.ThreeArgFunction
import java.time.LocalDate

/**
 * Optional date field content: a leading calendar icon, "label: date"
 * (or [placeholder] when no date is set) and a clear button shown only
 * while a date is set.
 */
class OptionalDatePickerField(
    private val label: String,
    private val date: LocalDate?,
    private val placeholder: String,
    private val onPickDate: OneArgFunction,
) : ThreeArgFunction { // RowScope.(composer, changed) → Unit
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ) {
        // The cast is needed because weight is only available inside RowScope.
        val `this` = p0 as RowScope
        Icon(
            imageVector = Icons.Default.CalendarMonth,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // With no date, the placeholder follows the label, so label "Due" and placeholder "none"
        // show "Due: none". Weight 1 makes the text take the leftover width, which keeps the clear
        // button at the end while long text is ellipsized.
        Text(
            text = (label + ": ") + (date?.format(dateFormatter) ?: placeholder),
            modifier = with(`this`) { Modifier.weight(1f) },
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        // Clearing goes through the same pick callback, passing null as the new date.
        if (date != null) TextButton(
            onClick = { onPickDate.invoke(null) },
            content = `ComposableSingletons$TransactionEditComposables`.clearButtonContent
        )
    }
}
