/*
 * Draws the action row of the subscription-cancel dialog inside the caller's column. The cancel
 * button only asks the view model to close the edit, while the confirm button passes both code
 * fields to cancelSubscription. All three text values are caller-owned MutableState, which this
 * row reads but never changes. While dialogState.loading is true, the confirm button is disabled
 * and shows a small spinner instead of its label.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.SubscriptionEditDialogContent(
    viewModel: SettingsViewModel,
    dialogState: SettingsUiState2,
    firstCode: MutableState<String>,
    secondCode: MutableState<String>,
    confirmText: MutableState<String>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            onClick = { viewModel.closeSubscriptionEdit() },
        ) {
            Text("Отмена")
        }
        // The word check is exact string equality, so a different case or extra spaces keep the
        // button disabled. The second code must be exactly 6 characters, while any non-blank first
        // code is enough.
        TextButton(
            onClick = { viewModel.cancelSubscription(firstCode.value, secondCode.value) },
            // The typed confirmation word must match and either field must be filled in.
            enabled = !dialogState.loading && confirmText.value == "ОТКАЗАТЬСЯ" &&
                (firstCode.value.isNotBlank() || secondCode.value.length == 6),
        ) {
            if (dialogState.loading) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Text("Отказаться")
            }
        }
    }
}
