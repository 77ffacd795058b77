/*
 * Fills a button row with either a spinner and an uploading label or an upload icon and an upload
 * label, picked by the exporting flag of the observed about state.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FileUpload
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.UploadLogsButtonContent(aboutState: State<AboutState2>) {
    // Reading value here ties this composable to the State, so it recomposes when exporting
    // changes.
    if (aboutState.value.exporting) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            strokeWidth = 2.dp,
            color = MaterialTheme.colorScheme.onPrimary,
        )
        // Both branches put an 8 dp gap before the label, so it keeps its offset when the row
        // switches.
        Spacer(Modifier.width(8.dp))
        Text("Выгружаем…", maxLines = 2)
    } else {
        // A null contentDescription leaves the icon to accessibility services unlabelled; the text
        // beside it names the action.
        Icon(Icons.Outlined.FileUpload, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Выгрузить логи", maxLines = 2)
    }
}
