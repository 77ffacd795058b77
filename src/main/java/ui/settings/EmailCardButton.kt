/*
 * Fills a row-scoped button with either a small spinner or a one-line label, chosen by the
 * security state's loading flag.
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
internal fun RowScope.EmailCardButton(state: SecurityUiState) {
    when {
        // While loading, an 18 dp spinner in the onPrimary content colour replaces the label.
        state.loading -> CircularProgressIndicator(
            modifier    = Modifier.size(18.dp),
            color       = MaterialTheme.colorScheme.onPrimary,
        )
        else -> Text(
            "Запросить смену",
            maxLines = 1,
        )
    }
}
