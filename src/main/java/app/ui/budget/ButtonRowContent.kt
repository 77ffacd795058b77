/*
 * Lays out a right-aligned row with a cancel action and a save action that hands the current draft
 * to the caller. Save stays disabled while isSaving is true or while the category or limit text is
 * blank.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun androidx.compose.foundation.layout.ColumnScope.ButtonRowContent(
    onCancel: () -> Unit,
    onSave: (EditDraft) -> Unit,
    draft: EditDraft,
    isSaving: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = onCancel) {
            CancelButtonContent()
        }
        // Only blankness is checked, so a limit typed as "abc" still enables the button. Reading
        // isSaving.value here makes the button re-evaluate whenever that state flips.
        TextButton(onClick = { onSave(draft) }, enabled = !isSaving.value && draft.category.isNotBlank() && draft.limitInput.isNotBlank())
        {
            SaveButtonText()
        }
    }
}
