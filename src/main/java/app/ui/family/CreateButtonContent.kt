/*
 * Fills a create button's row with either a progress spinner or the create label, chosen by the
 * busy flag of the given UiState.
 */
package app.ui.family

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.CreateButtonContent(state: UiState) {
    if (state.busy) {
        // While busy the label is replaced by an 18 dp spinner in the theme's onPrimary colour.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
        )
    } else {
        Text("Создать", maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
