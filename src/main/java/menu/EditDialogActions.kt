/*
 * Builds the meal edit dialog's button row and turns clicks into writes on state the caller owns.
 * The back icon never calls onBack; it only sets showConfirm to true, leaving the response to
 * whoever reads that flag. Confirm sets isSaving before calling onConfirm with the current form.
 * That disables the button on the next recomposition, and nothing here sets isSaving back to
 * false.
 */
package menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Action row of the meal edit dialog; confirming is allowed only when not saving and the dish is not blank. */
@Composable
internal fun ColumnScope.EditDialogActions(
    onBack: (() -> Unit)?,
    onDismiss: () -> Unit,
    onConfirm: (MealForm) -> Unit,
    form: MutableState<MealForm>,
    showConfirm: MutableState<Boolean>,
    isSaving: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onBack only decides whether the icon appears.
        if (onBack != null) {
            IconButton(
                onClick = { showConfirm.value = true },
                content = MealEditDialogSlots.backIcon,
            )
        }
        // The weighted spacer pushes the back icon to the start and the two text buttons to the
        // end.
        Spacer(modifier = Modifier.weight(1f))
        TextButton(
            onClick = onDismiss,
            content = MealEditDialogSlots.cancelText,
        )
        // Both conditions must hold: a dish of "   " fails isNotBlank, so the button stays
        // disabled even when not saving.
        Button(
            onClick = {
                isSaving.value = true
                onConfirm(form.value)
            },
            enabled = !isSaving.value && form.value.dish.isNotBlank(),
            content = MealEditDialogSlots.confirmText,
        )
    }
}
