/*
 * Renders a scrollable checklist of dashboard widgets whose selection lives in the caller's
 * selectionState, which must hold a List<String> of widget keys. Each row reads its checked flag
 * from that list. When a row is clicked, a WidgetSelectionToggle in mode 0 writes a new list back,
 * and that change recomposes the rows. Below the rows, a hint flags an empty selection or
 * otherwise points to the web version.
 */
package app.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun WidgetsSettingsContent(
    selectionState: MutableState<Any?>,
) {
    // Height is capped at 500 dp and the column scrolls, so a long option list stays within a
    // bounded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 500.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        for (option in sectionInfos) {
            // The cast fails with an exception if selectionState holds anything other than a List.
            val selected = (selectionState.value as List<String>).contains(option.key)
            // Keyed on selected, so a new toggle with the current flag is built after each change;
            // a stale toggle would keep adding or removing the same key.
            val onClick = remember(selectionState, selected, option) {
                WidgetSelectionToggle(selected, option, selectionState, 0)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onClick)
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onCheckedChange is null, so the checkbox takes no clicks of its own and taps
                // reach the row's clickable modifier.
                Checkbox(
                    checked = selected,
                    onCheckedChange = null
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = option.emoji,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the label the width left after the checkbox and emoji, and it
                // ellipsizes on a single line.
                Text(
                    text = option.label,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        // An empty list is allowed in the state but is flagged with an error-colored hint.
        if ((selectionState.value as List<String>).isEmpty()) {
            Text(
                text = "Выберите хотя бы один виджет",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            Text(
                text = "Остальные виджеты обзора доступны в веб-версии (app.example)",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
