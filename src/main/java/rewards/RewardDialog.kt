/*
 * Draws the create-reward form as a stateless dialog: it shows the RewardForm and error it is
 * given and never keeps edits itself. Each edit leaves through onChange as a new form, which the
 * caller has to store and pass back before the field shows it; submit and dismiss are also left to
 * the caller.
 */
package rewards

/*
 * The create-reward editor: title, emoji palette and cost (MultiModeLambda keeps each input in
 * its bounds), the error the last submit left, and «Отмена» / «Создать».
 */

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
internal fun rewardFormDialog(
    form: RewardForm,
    error: String?,
    onChange: (RewardForm) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A tap outside the dialog or the back key calls onDismiss, the same as «Отмена», so both ways
    // of closing behave alike.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Title edits go through MultiModeLambda in mode 0, which hands a form to
                // onChange; the field only shows what comes back in form.title.
                OutlinedTextField(
                    value = form.title,
                    onValueChange = { MultiModeLambda(form, onChange, 0)(it) },
                    label = { JavaLabel(RewardEditDialogLambdas.instanceNameLabel) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Mode 1 fills the row's LazyListScope with the palette items.
                    MultiModeLambda(form, onChange, 1)(this)
                }
                // Cost edits go through mode 2. The numeric keyboard is only a hint, so any text
                // can still reach the lambda.
                OutlinedTextField(
                    // Zero is the empty field.
                    value = if (form.costRp == 0) "" else form.costRp.toString(),
                    onValueChange = { MultiModeLambda(form, onChange, 2)(it) },
                    label = { JavaLabel(RewardEditDialogLambdas.instanceCostLabel) },
                    supportingText = { JavaLabel(RewardEditDialogLambdas.instanceCostRangeLabel) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Nothing is drawn while error is null, so the column shrinks again once the
                // caller clears it.
                if (error != null) {
                    Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
            }
        },
        confirmButton = { TextButton(onClick = onSubmit) { Text("Создать") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
    )
}
