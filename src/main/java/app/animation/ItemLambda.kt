/*
 * Each class holds a list plus the state its rows need, and its composable invoke(scope, idx)
 * draws the item at idx, so an instance can serve as a lazy list's item content; the scope
 * argument is unused. Every click handler is created through remember, keyed on the values it
 * captures, so a new handler object is built only when one of those keys changes. The emoji chip
 * classes mark the item equal to the current selection with a primaryContainer background and a
 * 2dp primary border. The last class draws a navigation back-stack entry inside an animated
 * content scope.
 */
package app.animation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.calendar.ui.EventRow
import app.http2.ActionCallback
import app.listdetail.ListItemActions
import app.notes.SetSelectedNoteAction
import app.notes.noteCard
import app.ui.family.TextSelectAction
import app.ui.family.UiState
import rewards.RewardChip
import rewards.RewardForm
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.Note
import ui.settings.FamilyTabState
import ui.settings.ProfileState
import ui.settings.SettingsViewModel

class EventItemContent(val events: List<Event>, val familyMembers: Map<Long, String>, val onDeleteEvent: (Event) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        // Indexing throws if idx is outside 0 until events.size, so the caller must pass an index
        // that is valid for this list.
        val event = events[idx]
        // Keyed on onDeleteEvent and event, so the handler is rebuilt when either one changes; the
        // 3 is passed through unchanged.
        val onDelete = remember(onDeleteEvent, event) { ActionCallback(3, onDeleteEvent, event) }
        EventRow(event = event, familyMembers = familyMembers, onDelete = onDelete)
    }
}

class EmojiChipItemContent(val emojis: List<String>, val selectedEmoji: MutableState<String?>, val state: UiState) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val emoji = emojis[idx]
        // The look is recomputed from selectedEmoji.value at each recomposition; reading the state
        // here makes the chip recompose when the selection changes. Clicks are off while
        // state.busy is true, and the handler is not keyed on state.
        val chipModifier = Modifier.size(48.dp).clip(CircleShape).background(if (selectedEmoji.value == emoji) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface).border(width = if (selectedEmoji.value == emoji) 2.dp else 0.dp, color = if (selectedEmoji.value == emoji) MaterialTheme.colorScheme.primary else Color.Transparent, shape = CircleShape).clickable(enabled = state.busy.not(), onClick = remember(selectedEmoji, emoji) { TextSelectAction(emoji, selectedEmoji, 0) })
        Box(modifier = chipModifier, contentAlignment = Alignment.Center) {
            Text(text = emoji, style = MaterialTheme.typography.headlineMedium)
        }
    }
}

class NoteItemContent(val notes: List<Note>, val setSelected: MutableState<Note?>, val selectedNote: MutableState<Note?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val note = notes[idx]
        // Both handlers are keyed only on note, so a new one is built only when the note at this
        // index changes; a click passes setSelected with 0 and a long click passes selectedNote
        // with 1.
        noteCard(note = note, onClick = remember(note) { SetSelectedNoteAction(note, setSelected, 0) }, onLongClick = remember(note) { SetSelectedNoteAction(note, selectedNote, 1) })
    }
}

class AvatarEmojiItemContent(val emojis: List<String>, val profile: ProfileState, val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val emoji = emojis[idx]
        // For example, if avatarEmoji equals this emoji, the chip gets primaryContainer and a 2dp
        // primary border; otherwise it gets surface and a 0dp transparent border.
        val isSelected = profile.avatarEmoji == emoji
        val emojiModifier = Modifier.size(48.dp).clip(CircleShape).background(if (isSelected) {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.surface
            }).border(width = if (isSelected) 2.dp else 0.dp, color = if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent, shape = CircleShape).clickable(onClick = remember(viewModel, emoji) { ActionCallback(9, viewModel, emoji) })
        Box(modifier = emojiModifier, contentAlignment = Alignment.Center) {
            Text(text = emoji, style = MaterialTheme.typography.headlineMedium)
        }
    }
}

class RewardEmojiItemContent(val emojis: List<String>, val state: RewardForm, val onTyped: (RewardForm) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val emoji = emojis[idx]
        val isSelected = emoji == state.emoji
        // Keying on the whole RewardForm means any change to the form builds a handler that
        // captures the current form, not an older one.
        val onClick = remember(onTyped, state, emoji) { ListItemActions(onTyped, state, emoji, 2) }
        RewardChip(emoji = emoji, isSelected = isSelected, onClick = onClick)
    }
}

class FamilyTabEmojiItemContent(val emojis: List<String>, val selectedEmoji: MutableState<String?>, val state: FamilyTabState) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val emoji = emojis[idx]
        val chipModifier = Modifier.size(48.dp).clip(CircleShape).background(if (selectedEmoji.value == emoji) {
            MaterialTheme.colorScheme.primaryContainer
        } else {
            MaterialTheme.colorScheme.surface
        }).border(width = if (selectedEmoji.value == emoji) 2.dp else 0.dp, color = if (selectedEmoji.value == emoji) MaterialTheme.colorScheme.primary else Color.Transparent, shape = CircleShape).clickable(enabled = state.canManage, onClick = remember(selectedEmoji, emoji) { TextSelectAction(emoji, selectedEmoji, 2) })
        Box(modifier = chipModifier, contentAlignment = Alignment.Center) {
            Text(text = emoji, style = MaterialTheme.typography.headlineMedium)
        }
    }
}

class AnimatedEntryContent(val saveableStateHolder: SaveableStateHolder, val useCurrentEntry: MutableState<Boolean>, val entries: State<List<NavBackStackEntry>>) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unless the flag is set, only an entry still present in the list is shown; otherwise nothing is drawn.
        val currentEntry = if (!useCurrentEntry.value) {
            // When the list holds entries equal to entry, lastOrNull returns the last of them, so
            // the instance taken from the list is drawn.
            entries.value.lastOrNull { entry == it }
        } else {
            entry
        }
        // The destination must be a ComposeNavigator.Destination, or the cast throws; its content
        // runs inside the entry's owners, and its saved state is kept through saveableStateHolder.
        currentEntry?.LocalOwnersProvider(saveableStateHolder) {
            (currentEntry.destination as ComposeNavigator.Destination).content(scope, currentEntry)
        }
    }
}
