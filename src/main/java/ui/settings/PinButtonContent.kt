/*
 * Row content for the set-PIN button: an 18dp spinner in the onPrimary color while state.saving is
 * true, and otherwise a text label.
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
internal fun RowScope.PinButtonContent(state: SecurityUiState) {
    if (state.saving) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
        )
    } else {
        // The label may wrap to two lines; with no overflow set, any text beyond that is clipped.
        Text("Установить PIN", maxLines = 2)
    }
}
