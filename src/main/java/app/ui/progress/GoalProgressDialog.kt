package app.ui.progress

/*
 * The goals screen's progress dialog: add to a goal or withdraw from it («Добавить» / «Снять»),
 * the amount (comma or dot, as the goal dialog reads it) and an optional note; «Готово» hands the
 * signed amount and the note on. The labels are the goals package's.
 */

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.Goal
import ui.goals.CancelButtonContent2
import ui.goals.ComposableSingletons3
import ui.goals.DoneButtonContent
import ui.goals.GoalProgressAddContent
import ui.goals.GoalProgressRemoveContent
import ui.goals.parsePrice

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun goalProgressDialog(
    goal: Goal,
    onDismiss: () -> Unit,
    onSave: (amount: Double, note: String?) -> Unit,
    busy: Boolean,
) {
    var withdraw by remember { mutableStateOf(false) }
    var amountText by remember { mutableStateOf("") }
    var note by remember { mutableStateOf("") }
    // Zero, negative and unreadable amounts leave «Готово» disabled.
    val amount = parsePrice(amountText)?.takeIf { it > 0.0 }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(goal.title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                    SegmentedButton(
                        selected = !withdraw,
                        onClick = { withdraw = false },
                        shape = SegmentedButtonDefaults.itemShape(0, 2),
                        icon = { Label(ComposableSingletons3.lambda1) },
                        label = { GoalProgressAddContent() },
                    )
                    SegmentedButton(
                        selected = withdraw,
                        onClick = { withdraw = true },
                        shape = SegmentedButtonDefaults.itemShape(1, 2),
                        icon = { Label(ComposableSingletons3.lambda3) },
                        label = { GoalProgressRemoveContent() },
                    )
                }
                OutlinedTextField(
                    value = amountText,
                    onValueChange = { amountText = it },
                    label = { Label(ComposableSingletons3.lambda5) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = note,
                    onValueChange = { note = it },
                    label = { Label(ComposableSingletons3.lambda6) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = { amount?.let { onSave(if (withdraw) -it else it, note.trim().ifBlank { null }) } },
                enabled = amount != null && !busy,
            ) { DoneButtonContent(this) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { CancelButtonContent2(this) } },
    )
}

/** Draws one of the goals package's composable singletons in place. */
@Composable
private fun Label(block: ComposableLambda) {
    block.invoke(currentComposer, 0)
}
