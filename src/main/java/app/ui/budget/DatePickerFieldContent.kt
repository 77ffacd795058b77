/*
 * Fills an outlined date button with an 18.dp calendar icon, an 8.dp gap and the date text
 * prefixed with a label, all laid out in the button's RowScope.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Содержимое кнопки OutlinedButton в поле выбора даты: иконка календаря и выбранная дата.
 */
internal class DatePickerFieldContent(private val dateText: String) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The icon has no content description because the text beside it already names the field
        // and its value.
        Icon(
            Icons.Default.CalendarMonth,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(8.dp))
        // The text takes the remaining width through the RowScope weight, reached via with(scope).
        // A long date therefore ellipsizes on one line instead of pushing the icon out of the
        // button.
        Text(
            "Дата: $dateText",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = with(scope) { Modifier.weight(1f) },
        )
    }
}
