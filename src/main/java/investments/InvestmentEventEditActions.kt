/*
 * Draws a right-aligned row with Cancel and Save buttons under the event edit form. The form and a
 * submitting flag are state objects that the caller shares with the field editors. Save sets the
 * flag to true and then passes the current form to onSubmit. Save is enabled only when nothing is
 * submitting and the required fields hold non-blank text. Nothing here clears the flag.
 */
package investments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * quantityRequired decides whether a blank quantityDelta blocks Save. If it is false, a
 * quantityDelta of "" still allows saving, as long as type and amount are filled in.
 */
@Composable
internal fun EventEditActions(
    formState: MutableState<EventForm>,
    submitting: MutableState<Boolean>,
    quantityRequired: Boolean,
    onCancel: () -> Unit,
    onSubmit: (EventForm) -> Unit,
) {
    // Buttons are right-aligned with a 4dp gap and centred vertically.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cancel only calls onCancel and leaves the form and the flag untouched.
        TextButton(
            onClick = onCancel,
        ) { Text("Отмена") }

        // The form is read at tap time, not when remembered, so the latest edits are submitted.
        TextButton(
            // Keyed only on the callback and the form state.
            onClick = remember(onSubmit, formState) {
                {
                    // The flag is set first, so Save is disabled on the next recomposition before
                    // submission finishes.
                    submitting.value = true
                    onSubmit(formState.value)
                }
            },
            enabled = !submitting.value &&
                    !formState.value.type.isBlank() &&
                    !formState.value.amount.isBlank() &&
                    (!quantityRequired || !formState.value.quantityDelta.isBlank())
        ) { Text("Сохранить") }
    }
}
