/*
 * Shows the settings About tab: a header row with the logo mark beside the app name and subtitle,
 * then fixed version and build lines, then a full-width update-check button. A click calls
 * viewModel.checkForAppUpdate. The button is disabled while uiState reports updateChecking, so no
 * further clicks reach it until that flag clears. UpdateCheckButtonContent draws the button's
 * label and receives the same State, so the label and the enabled flag read one source.
 */
package ui.settings

import app.ui.scaffold.klubochekLogoMark

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun AboutTabContent(viewModel: SettingsViewModel2, uiState: State<AboutState2>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            klubochekLogoMark(modifier = Modifier.height(40.dp), contentDescription = "Клубочек")
            // weight(1f) gives the text column all the width left after the 40 dp logo and the 12
            // dp gap, so long texts are ellipsized on one line instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Клубочек",
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    text = "Семейное пространство",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        Text(
            text = "Версия: 1.0.48",
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = "Сборка: 49",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The method reference binds to the viewModel passed in at this composition, so each click
        // calls checkForAppUpdate on that instance.
        OutlinedButton(
            onClick = viewModel::checkForAppUpdate,
            modifier = Modifier.fillMaxWidth(),
            enabled = !uiState.value.updateChecking,
        ) {
            UpdateCheckButtonContent(updateState = uiState)
        }
    }
}
