/*
 * Lays out the daily digest settings card: a title, an on/off switch, and the hour, channel and
 * time zone pickers and a preview button when they apply. Every control forwards user input to the
 * view model through a handler object built from the view model and an integer selector. The card
 * keeps no state of its own, so what it shows comes only from the settings, ack state and strings
 * passed in. The `enabled` flag turns every interactive control on or off together.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.DigestSettings
import ru.drabetra.klubochek.data.models.DigestStateAck

@Composable
fun DigestCardContent(
    settings: DigestSettings,
    ackState: DigestStateAck,
    enabled: Boolean,
    viewModel: SettingsViewModel,
    selectedChannel: String,
    inviteText: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            modifier = Modifier,
            text = "Суточная сводка",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = "Включить сводку",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Switch(
                checked = settings.enabled,
                onCheckedChange = remember(viewModel) { DigestUpdateHandler(viewModel, 0) },
                enabled = enabled
            )
        }

        // The pickers are shown while the digest is on, or while it is off but the ack state
        // allows turning it on, so the time and channel can be chosen first.
        if (settings.enabled || ackState.canEnable) {
            DigestHourPicker(
                enabled = enabled,
                hour = settings.hour,
                onTimeSelected = remember(viewModel) { DigestUpdateHandler(viewModel, 1) }
            )
            // selectedChannel is passed separately from settings, so the channel shown comes from
            // the caller rather than from the digest settings object.
            DigestChannelPicker(
                channelId = selectedChannel,
                channels = ackState.channels,
                enabled = enabled,
                onChannelSelected = remember(viewModel) { DigestUpdateHandler(viewModel, 2) }
            )
            DigestTzPicker(
                inviteText = inviteText,
                enabled = enabled,
                onTzSelected = remember(viewModel) { DigestUpdateHandler(viewModel, 3) }
            )
        }

        // The preview button shows only when the digest is actually on; canEnable alone does not
        // show it.
        if(settings.enabled) {
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                content = DigestPreviewButton,
                onClick = remember(viewModel) { { SettingsActionRunner(viewModel, 0).invoke(); Unit } }
            )
        }
    }
}
