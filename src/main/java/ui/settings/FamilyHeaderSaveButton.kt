/*
 * Fills the family save button with a small spinner while state.saving is true, otherwise the save
 * label on one line.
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
fun RowScope.FamilyHeaderSaveButton(
    state: FamilyTabState,
) {
    if (state.saving) {
        // The onPrimary tint matches the button's content colour.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
        )
    } else {
        Text("Сохранить", maxLines = 1)
    }
}
