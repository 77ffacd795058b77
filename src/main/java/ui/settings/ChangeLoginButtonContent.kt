/*
 * Fills a change-login button row with a progress spinner during a save, otherwise with its label.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun RowScope.ChangeLoginButtonContent(state: SecurityUiState) {
    if (state.saving) {
        // Fixed at 18 dp and drawn in onPrimary, it takes the label's place while state.saving is
        // true.
        CircularProgressIndicator(
            Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary
        )
    } else {
        Text("Сменить логин", maxLines = 2)
    }
}
