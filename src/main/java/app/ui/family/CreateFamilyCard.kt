/*
 * Renders the create-family form: a name field, a horizontally scrolling emoji picker with a
 * "none" choice, and a submit button. The field values are read and written through the caller's
 * MutableStates, so the caller owns them and each edit recomposes this card. The shared state's
 * busy flag disables every input while a request runs. Its isCreating flag swaps the button label
 * for a spinner. Pressing the button passes the current name and emoji straight to the view
 * model's createFamily, with no checks here.
 */
package app.ui.family

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import ru.drabetra.klubochek.R as Res

/**
 * The card's fields live in the caller's saveable states. The view model trims and checks the
 * name before it is sent.
 */
@Composable
fun CreateFamilyCard(
    state: CreateFamilyState,
    nameState: MutableState<String>,
    emojiState: MutableState<String?>,
    viewModel: CreateFamilyViewModel,
) {
    // Property delegation reads and writes nameState.value, so typing into the field updates the
    // caller's state directly.
    var newFamilyName by nameState
    var newFamilyEmoji by emojiState

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Создать семью", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        OutlinedTextField(
            value = newFamilyName,
            onValueChange = { newFamilyName = it },
            label = { Text(stringResource(Res.string.family_create_name_label)) },
            singleLine = true,
            enabled = !state.busy,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            "Эмодзи семьи",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The fixed dash item sets the choice to null, meaning no emoji. It is drawn in the
            // primary colour only while nothing is chosen.
            item {
                Text(
                    text = "—",
                    fontSize = 28.sp,
                    modifier = Modifier.clickable(enabled = !state.busy) { newFamilyEmoji = null }.padding(4.dp),
                    color = if (newFamilyEmoji == null) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // Each emoji is compared by value with the current choice; a match is drawn in bold
            // and the primary colour. Clicking an emoji makes it the new choice.
            items(emojis) { emoji ->
                Text(
                    text = emoji,
                    fontSize = 28.sp,
                    modifier = Modifier.clickable(enabled = !state.busy) { newFamilyEmoji = emoji }.padding(4.dp),
                    color = if (emoji == newFamilyEmoji) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    fontWeight = if (emoji == newFamilyEmoji) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
        // Enabling depends on busy rather than isCreating, so any busy operation on the shared
        // state also blocks creating.
        Button(
            onClick = { viewModel.createFamily(newFamilyName, newFamilyEmoji) },
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
            enabled = !state.busy,
        ) {
            // While creating, a 16 dp spinner replaces the label, and the 48 dp minimum height
            // keeps the button from collapsing.
            if (state.isCreating) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            } else {
                Text(stringResource(Res.string.family_create_button))
            }
        }
    }
}
