/*
 * Fills the profile save button. While state.saving is true it shows only a small onPrimary
 * spinner. Otherwise it shows a check icon, an 8 dp gap and the save label, laid out horizontally
 * by the RowScope receiver.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.ProfileSaveButton(state: ProfileState) {
    if (state.saving) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
        )
    } else {
        // A null contentDescription leaves the icon to the adjacent text for accessibility.
        Icon(Icons.Filled.Check, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Сохранить", maxLines = 1)
    }
}
