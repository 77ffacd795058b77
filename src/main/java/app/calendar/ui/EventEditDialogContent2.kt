/*
 * Builds the body of the event deletion dialog from the event title in eventState and the
 * recurrence flags. Extra explanatory lines appear only for recurring events, and only when the
 * matching delete callback is supplied.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Описание удаления события.
 */
@Composable
fun ColumnScope.EventEditDialogContent2(
    isRecurring: Boolean,
    isFirstOccurrence: Boolean,
    onDeleteThisAndFollowing: (() -> Unit)?,
    onDeleteSeries: (() -> Unit)?,
    eventState: MutableState<EventForm>
) {
    // The inner Column stacks the texts vertically, whatever the caller's ColumnScope arrangement
    // is.
    Column {
        // The title is read from eventState.value, so the text recomposes when the form state
        // changes.
        Text(
            text =
                if (isRecurring) {
                    "«${eventState.value.title}» — повторяющееся событие."
                } else {
                    "Событие «${eventState.value.title}» будет удалено без возможности отмены."
                },
        )
        // The "this and following" hint is hidden on the first occurrence, and also when the
        // callback is null.
        if (isRecurring && !isFirstOccurrence && onDeleteThisAndFollowing != null) {
            // Each optional hint is preceded by its own 4.dp gap, so the spacing stays the same
            // whichever hints are shown.
            Spacer(Modifier.height(4.dp))
            Text(
                text = "«Это и все следующие» удалит повторы, начиная с этого вхождения; более ранние останутся.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The whole-series hint does not depend on isFirstOccurrence. It needs only a recurring
        // event and a non-null onDeleteSeries.
        if (isRecurring && onDeleteSeries != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = "«Всю серию» удалит серию целиком — все повторы, включая прошлые.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
