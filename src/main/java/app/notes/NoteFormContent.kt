/*
 * Lays out the editable body of the note dialog: a single-line title field, a multi-line content
 * field, a pin switch row and an optional error line, stacked with fixed spacing. Each control
 * reads and writes one of the MutableState objects passed in. These are the same states
 * NoteSaveAction reads when saving. Title validation is split between the two: NoteSaveAction sets
 * titleErrorState when a blank title is saved, and this form only updates or clears that error
 * once it is already set.
 */
package app.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Vertical gap between the title field, content field, pin row and error text.
 */
private val NOTE_FORM_SPACING = 12.dp
private val PIN_ICON_SIZE = 20.dp

internal class NoteFormContent(
    private val titleState: MutableState<String>,
    private val titleErrorState: MutableState<String?>,
    private val bodyState: MutableState<String>,
    private val pinnedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(NOTE_FORM_SPACING),
                horizontalAlignment = Alignment.Start,
            ) {
                OutlinedTextField(
                    value = titleState.value,
                    onValueChange = { newValue ->
                        titleState.value = newValue
                        if (titleErrorState.value != null) {
                            titleErrorState.value = if (newValue.isBlank()) {
                                "Введите заголовок заметки"
                            } else {
                                null
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = {
                        Text("Заголовок")
                    },
                    isError = titleErrorState.value != null && titleState.value.isBlank(),
                    singleLine = true,
                )
                // The content field has no validation here or in NoteSaveAction. It is at least
                // five lines and 160 dp tall.
                OutlinedTextField(
                    value = bodyState.value,
                    onValueChange = { bodyState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 160.dp),
                    label = {
                        Text("Содержание")
                    },
                    minLines = 5,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has no content description. It uses the primary color only while
                    // the note is pinned, so it mirrors the switch below.
                    Icon(
                        modifier = Modifier.size(PIN_ICON_SIZE),
                        imageVector = Icons.Filled.PushPin,
                        contentDescription = null,
                        tint = if (pinnedState.value) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) gives the two texts the remaining width, which keeps the switch
                    // at the row's end. The heading is cut to one line with an ellipsis.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = "Закрепить",
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        Text(
                            text = "Закреплённые заметки всегда наверху списка",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    Switch(
                        checked = pinnedState.value,
                        onCheckedChange = { state -> pinnedState.value = state },
                    )
                }
                // The error message appears under the pin row whenever titleErrorState is
                // non-null. orEmpty only satisfies the nullable type inside this check.
                if (titleErrorState.value != null) {
                    Text(
                        text = titleErrorState.value.orEmpty(),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
