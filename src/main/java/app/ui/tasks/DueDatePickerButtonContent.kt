/*
 * Draws a due-date row: a small calendar icon, a gap, the date label, and an optional clear
 * button. The clear button appears only when clearButtonText is non-null. Pressing it calls
 * onClear with null. Like the other content classes, it is invoked as a RowScope extension inside
 * row content.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.functions.OneArgFunction
import app.functions.ThreeArgFunction

internal class DueDatePickerButtonContent(
    private val dueDate: String,
    private val clearButtonText: String?,
    private val onClear: OneArgFunction,
) {
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            imageVector = Icons.Default.DateRange,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The label's weight of 1f pushes the optional clear button to the trailing edge, and long
        // dates are ellipsized.
        Text(
            text = "Срок: $dueDate",
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Only nullness is checked here; the button's own text comes from ResetTextButtonLambda.
        if (clearButtonText != null) {
            // Remembered per onClear, so recompositions reuse one click lambda until a different
            // onClear arrives.
            val onClearClick: () -> Unit = remember(onClear) { { onClear.invoke(null) } }
            // The TextButton's RowScope is passed through as this.
            TextButton(onClick = onClearClick) { ResetTextButtonLambda()(this) }
        }
    }
}
