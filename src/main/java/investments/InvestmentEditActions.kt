/*
 * Draws a right-aligned row with Cancel and Save buttons under the investment edit form. The form
 * and a submitting flag are state objects that the caller shares. Save sets the flag to true and
 * then hands the current form to onSubmit. While the flag is true, Save stays disabled. Nothing
 * here sets the flag back to false.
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
 * Save is enabled only while submitting is false and the form title has some non-whitespace text;
 * a title of "  " disables it.
 */
@Composable
internal fun InvestmentEditActions(
    formState: MutableState<InvestmentForm>,
    submitting: MutableState<Boolean>,
    onCancel: () -> Unit,
    onSubmit: (InvestmentForm) -> Unit,
) {
    // Buttons pack against the end edge with a 4dp gap, so Cancel sits just left of Save.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.Top
    ) {
        // Cancel only forwards to onCancel; it neither clears submitting nor changes the form.
        TextButton(
            onClick = onCancel,
        ) {
            Text("Отмена")
        }
        // The lambda reads formState.value at click time, so edits made after it was remembered
        // are still submitted.
        TextButton(
            // Keyed only on the callback and the form state.
            onClick = remember(onSubmit, formState) {
                {
                    // The flag is set before the callback, which disables Save on the next
                    // recomposition so a second tap cannot resubmit.
                    submitting.value = true
                    onSubmit(formState.value)
                }
            },
            enabled = !submitting.value && !formState.value.title.isBlank(),
        ) { Text("Сохранить") }
    }
}
