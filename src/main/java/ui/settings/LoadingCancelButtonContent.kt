/*
 * Renders the label of a cancel-style button in a row. While the state reports a cancellation in
 * progress, an 18 dp spinner and an 8 dp gap come before the text.
 */
package ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
private fun androidx.compose.foundation.layout.RowScope.LoadingCancelButtonContent(uiState: SettingsUiState) {
    // Only the spinner depends on this flag; the text is shown in both states.
    if (uiState.isCancelling) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
    }
    Text(
        text = "Отказаться",
        color = MaterialTheme.colorScheme.error,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
